/*
 * Runnable that either shows a progress indicator or hides its current drawable, chosen by action.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

public final class ProgressVisibilityTask implements Runnable {
    public final int action;
    public final ProgressIndicator progressBar;

    public ProgressVisibilityTask(ProgressIndicator progressBar, int action) {
        this.action = action;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        // Action 0 shows the bar. Any other value hides it.
        switch (this.action) {
            case 0:
                ProgressIndicator progressBar = this.progressBar;
                if (progressBar.showDelay > 0) {
                    SystemClock.uptimeMillis();
                }
                progressBar.setVisibility(View.VISIBLE);
                return;
            default:
                ProgressIndicator progressBar2 = this.progressBar;
                ((IndicatorDrawable) progressBar2.getCurrentDrawable()).setVisibleState(false, false, true);
                if ((progressBar2.getProgressDrawable() != null && progressBar2.getProgressDrawable().isVisible()) || (progressBar2.getIndeterminateDrawable() != null && progressBar2.getIndeterminateDrawable().isVisible())) {
                    return;
                }
                progressBar2.setVisibility(View.INVISIBLE);
                return;
        }
    }
}
