package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class LiteSdkProxy extends BinderProxyBase implements jl4 {
    public LiteSdkProxy(final IBinder binder, final String descriptor, final int code) {
        super(binder, descriptor, code);
    }

    @Override
    public final fb5 getLiteSdkVersion() {
        final Parcel parcel = this.sendRequestForReply(this.obtainParcel(), 1);
        final fb5 version = (fb5)ParcelHelper.readParcelable(parcel, fb5.CREATOR);
        parcel.recycle();
        return version;
    }

    @Override
    public final m44 getAdapterCreator() {
        final Parcel parcel = this.sendRequestForReply(this.obtainParcel(), 2);
        final m44 creator = e44.d4(parcel.readStrongBinder());
        parcel.recycle();
        return creator;
    }
}
