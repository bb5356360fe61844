package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** A short notice on the screen. */
public final class StatusToast {
    private StatusToast() {}

    public static void show(Activity activity, String message, String tag) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
