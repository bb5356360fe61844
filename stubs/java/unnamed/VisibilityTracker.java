// Stand-in for the Google Mobile Ads visibility tracker.
package unnamed;

import android.view.View;

public class VisibilityTracker {
    public void track(View view, TrackedItem item, int reason) {
    }
}
