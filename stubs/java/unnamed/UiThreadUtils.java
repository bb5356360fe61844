// Stand-in for a Google Mobile Ads helper that posts to the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadUtils {
    public static void runOnUiThread(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
