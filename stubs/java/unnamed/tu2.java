// Stand-in for a device-information collector internal (obfuscated): preference store.
package unnamed;

import android.content.Context;

public class tu2 {
    public String f, g, h, v, w;

    public tu2(Context context) {
    }

    public long E(long defaultValue, Object key) {
        return defaultValue;
    }

    public String F(Object key, Object defaultValue) {
        return null;
    }

    public void G(long value, Object key, boolean commit) {
    }

    public void H(Object key, String value, boolean commit) {
    }
}
