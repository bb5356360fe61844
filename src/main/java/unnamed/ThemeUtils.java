package unnamed;

import android.app.Activity;

import xyz.eutvpn.app.R;

/** Applies the app's bar colours to a screen. */
public final class ThemeUtils {
    private ThemeUtils() {}

    public static void apply(Activity activity) {
        activity.getWindow().setStatusBarColor(activity.getColor(R.color.dark_bg));
        activity.getWindow().setNavigationBarColor(activity.getColor(R.color.dark_bg));
    }

    public static void applyTheme(Activity activity) {
        apply(activity);
    }
}
