/*
 * Client-side binder proxy for ILiteSdkInfo. Each method sends a fresh request parcel under its
 * own transaction code. It then reads one value from the reply, recycles the reply and returns the
 * value.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class LiteSdkProxy extends BinderProxyBase implements ILiteSdkInfo {
    public LiteSdkProxy(final IBinder binder, final String descriptor, final int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final LiteSdkVersionParcel getLiteSdkVersion() {
        // Code 1 requests the version; code 2 below requests the adapter creator.
        final Parcel parcel = this.sendRequestForReply(this.obtainParcel(), 1);
        final LiteSdkVersionParcel version = (LiteSdkVersionParcel)ParcelHelper.readParcelable(parcel, LiteSdkVersionParcel.CREATOR);
        parcel.recycle();
        return version;
    }

    @Override
    public final IAdapterCreator getAdapterCreator() {
        final Parcel parcel = this.sendRequestForReply(this.obtainParcel(), 2);
        // The reply carries a binder, which AdapterCreatorStub.d4 wraps as an IAdapterCreator.
        final IAdapterCreator creator = AdapterCreatorStub.d4(parcel.readStrongBinder());
        parcel.recycle();
        return creator;
    }
}
