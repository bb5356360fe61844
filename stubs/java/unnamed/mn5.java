// Stand-in for a Google Mobile Ads internal (obfuscated): GASS service proxy.
package unnamed;

import android.os.IBinder;

public class mn5 extends mv2 {
    public mn5(IBinder binder, String descriptor, int kind) {
        super(binder, descriptor, kind);
    }
}
