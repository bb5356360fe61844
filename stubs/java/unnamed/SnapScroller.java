// Stand-in for RecyclerView LinearSmoothScroller (renamed): plain library internal.
package unnamed;

public abstract class SnapScroller {
    public final android.view.animation.DecelerateInterpolator decelerateInterpolator = new android.view.animation.DecelerateInterpolator();

    public SnapScroller(android.content.Context context) {
    }

    public int calculateTimeForDeceleration(int dx) {
        return 0;
    }

    public float calculateSpeedPerPixel(android.util.DisplayMetrics displayMetrics) {
        return 0;
    }

    public void onTargetFound(android.view.View targetView, ScrollAction action) {
    }
}
