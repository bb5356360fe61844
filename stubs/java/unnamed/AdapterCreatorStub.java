// Stand-in for the Google Mobile Ads adapter creator stub (obfuscated).
package unnamed;

import android.os.IBinder;

public final class AdapterCreatorStub {
    public static IAdapterCreator d4(IBinder binder) {
        return null;
    }
}
