// Stand-in for a Google Mobile Ads internal (obfuscated): mute-this-ad reason binder helper.
package unnamed;

import android.os.IBinder;

public class fa5 {
    public static xq4 d4(IBinder binder) {
        return null;
    }
}
