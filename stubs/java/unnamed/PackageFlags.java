// Stand-in for hCaptcha's meta-data lookup helper: the API 33+ flags for GET_META_DATA.
package unnamed;

import android.content.pm.PackageManager;

public final class PackageFlags {
    public static PackageManager.ApplicationInfoFlags metaData() {
        return PackageManager.ApplicationInfoFlags.of(PackageManager.GET_META_DATA);
    }
}
