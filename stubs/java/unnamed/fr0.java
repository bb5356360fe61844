// Stand-in for a device-information collector internal (obfuscated): key store.
package unnamed;

import android.content.Context;

public class fr0 {
    public Object s;

    public static fr0 b(Context context) {
        return new fr0();
    }
}
