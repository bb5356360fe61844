// Stand-in for gms BaseProxy binder proxy base (renamed): RemoteProxy's calls under the names these proxies use, without checked exceptions.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class BinderProxyBase extends RemoteProxy {
    public BinderProxyBase(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }

    public Parcel obtainParcel() {
        return obtainRequest();
    }

    public void sendTransaction(Parcel data, int code) {
        try {
            callOneway(data, code);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }

    public void sendRequest(Parcel data, int code) {
        sendRequestForReply(data, code).recycle();
    }

    public Parcel sendRequestForReply(Parcel data, int code) {
        try {
            return call(data, code);
        } catch (RemoteException e) {
            throw new RuntimeException(e);
        }
    }
}
