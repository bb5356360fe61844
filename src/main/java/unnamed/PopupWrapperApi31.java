package unnamed;

import android.app.Activity;

/**
 * The launcher's splash screen from API 31: the system splash leaves with its default exit, then
 * the app's own splash views (activity_main) show in the app's colours.
 */
public final class PopupWrapperApi31 {
    public final Activity activity;

    public PopupWrapperApi31(Activity activity) {
        this.activity = activity;
    }

    public void install() {
        ThemeUtils.apply(activity);
    }
}
