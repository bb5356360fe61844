/*
 * Smooth scroller for a pager snapper that scrolls the found target straight to its snap position
 * with a short, capped deceleration.
 */
package unnamed;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

public final class RecyclerScroller extends SnapScroller {

    public final PagerSnapper helper;

    public RecyclerScroller(PagerSnapper helper, Context context) {
        super(context);
        this.helper = helper;
    }

    @Override
    public final int calculateTimeForDeceleration(int dx) {
        // Caps the base deceleration time at 100, however far the scroll.
        return Math.min(100, super.calculateTimeForDeceleration(dx));
    }

    @Override
    public final float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
        // Time per pixel is 100 divided by densityDpi. At 400 dpi each pixel costs 0.25.
        return 100f / displayMetrics.densityDpi;
    }

    @Override
    public final void onTargetFound(View targetView, ScrollAction action) {
        int[] snapDistances = helper.distanceToSnap(helper.recyclerView.getLayoutManager(), targetView);
        int dx = snapDistances[0];
        int dy = snapDistances[1];
        // The longer axis sets the duration.
        int dist = (int) Math.max(Math.abs(dx), Math.abs(dy));

        // Dividing by 0.3356 stretches the time. A capped value of 100 gives ceil(297.97) = 298.
        final int time = (int) Math.ceil(calculateTimeForDeceleration(dist) / (double) 0.3356);
        // A zero time leaves the action untouched.
        if (time > 0) {
            action.dx = dx;
            action.dy = dy;
            action.duration = time;
            action.interpolator = decelerateInterpolator;
            action.changed = true;
        }
    }

}
