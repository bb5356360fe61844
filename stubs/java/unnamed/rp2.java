// Stand-in for a device-information collector internal (obfuscated): role check.
package unnamed;

import android.app.role.RoleManager;

public class rp2 {
    public static boolean s(RoleManager roleManager) {
        return false;
    }
}
