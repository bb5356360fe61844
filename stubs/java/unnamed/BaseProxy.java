// Stand-in for a Play services binder proxy.
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public class BaseProxy {
    public IBinder remote;

    public Parcel obtainParcel() {
        return Parcel.obtain();
    }
}
