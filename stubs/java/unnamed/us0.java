// Stand-in for a device-information collector internal (obfuscated): sticky intent helpers.
package unnamed;

import android.content.Intent;

public class us0 {
    public static void a(Intent intent) {
    }

    public static boolean b() {
        return false;
    }
}
