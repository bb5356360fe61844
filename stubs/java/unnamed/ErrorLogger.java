// Stand-in for hCaptcha's internal error logger: logs the error.
package unnamed;

import android.util.Log;

public final class ErrorLogger {
    public static void report(Exception error) {
        Log.e("hCaptcha", "error", error);
    }
}
