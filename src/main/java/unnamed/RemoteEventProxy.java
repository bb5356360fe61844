/*
 * Client-side binder proxy that writes a parcelable payload into a parcel from obtainParcel. It
 * then sends that parcel through the base class as transaction code 1, with no reply read back.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class RemoteEventProxy extends BinderProxyBase implements RemoteEventSink {
    public RemoteEventProxy(IBinder binder, String descriptor, int i) {
        super(binder, descriptor, i);
    }

    @Override
    public final void sendParcelable(ParcelPayload payload) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, payload);
        // transaction code 1
        sendTransaction(parcel, 1);
    }
}
