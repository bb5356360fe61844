// Stand-in for Google Mobile Ads' error log.
package unnamed;

import android.util.Log;

public final class ErrorLog {
    public static void log(String message) {
        Log.e("Ads", message);
    }
}
