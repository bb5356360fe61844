// Stand-in for the Google Mobile Ads adapter creator stub (obfuscated).
package unnamed;

import android.os.IBinder;

public final class e44 {
    public static m44 d4(IBinder binder) {
        return null;
    }
}
