// Stand-in for RecyclerView SmoothScroller.Action (renamed): plain library internal.
package unnamed;

public class ScrollAction {
    public int dx;
    public int dy;
    public int duration;
    public android.view.animation.Interpolator interpolator;
    public boolean changed;
}
