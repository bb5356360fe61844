// Stand-in for AndroidX ComponentActivity's report-fully-drawn executor (renamed).
package unnamed;

import android.app.Activity;
import android.view.ViewTreeObserver;

public class DrawListener implements Runnable, ViewTreeObserver.OnDrawListener {
    public Activity activity;

    @Override
    public void run() {
    }

    @Override
    public void onDraw() {
    }
}
