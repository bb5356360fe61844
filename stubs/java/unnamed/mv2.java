// Stand-in for a Play services binder proxy base (obfuscated).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public class mv2 {
    public mv2(IBinder binder, String descriptor, int kind) {
    }

    public Parcel N0() {
        return Parcel.obtain();
    }

    public Parcel s1(Parcel data, int code) throws RemoteException {
        return Parcel.obtain();
    }
}
