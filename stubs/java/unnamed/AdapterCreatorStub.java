// Stand-in for the Google Mobile Ads adapter creator stub.
package unnamed;

import android.os.IBinder;

public final class AdapterCreatorStub {
    public static IAdapterCreator d4(IBinder binder) {
        return null;
    }
}
