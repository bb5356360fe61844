// Stand-in for Google Mobile Ads' internal error logger: logs a warning.
package unnamed;

import android.util.Log;

public final class Reporter {
    public static void report(String message, Throwable error) {
        Log.w("Ads", message, error);
    }
}
