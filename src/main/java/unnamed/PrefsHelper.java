package unnamed;

import android.content.SharedPreferences;

/** Small preference writes. */
public final class PrefsHelper {
    private PrefsHelper() {}

    public static void putBoolean(SharedPreferences prefs, String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
