// Stand-in for hCaptcha's internal logger: logs the message.
package unnamed;

import android.util.Log;

public final class LogUtils {
    public static void error(String message) {
        Log.e("hCaptcha", message);
    }
}
