package unnamed;

import android.content.Context;
import android.util.Log;

/** The app's log sink (Logcat). */
public final class Logger {
    public static final String TAG = "EUTVPN";

    private Logger() {}

    public static void e(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void log(Context context, String message, String tag) {
        Log.i(TAG, "[" + tag + "] " + message);
    }
}
