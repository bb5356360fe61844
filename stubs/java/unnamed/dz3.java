// Stand-in for a Google Mobile Ads internal (obfuscated): native ad image binder proxy.
package unnamed;

import android.os.IBinder;

public class dz3 extends ez3 {
    public dz3(IBinder binder) {
    }
}
