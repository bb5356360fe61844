package unnamed;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public abstract class ViewOffsetBehavior extends CoordinatorLayout.Behavior {
    public OffsetHelper offsetHelper;

    public int pendingOffset = 0;

    public ViewOffsetBehavior() {}

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent lay it out by default
        layoutChild(parent, child, layoutDirection);

        if (offsetHelper == null) {
            offsetHelper = new OffsetHelper(child);
        }
        // Capture the laid-out position before reapplying the offsets
        View helperView = (View) offsetHelper.view;
        offsetHelper.layoutTop = helperView.getTop();
        offsetHelper.layoutLeft = helperView.getLeft();
        offsetHelper.applyOffsets();

        if (pendingOffset != 0) {
            if (offsetHelper.topOffset != pendingOffset) {
                offsetHelper.topOffset = pendingOffset;
                offsetHelper.applyOffsets();
            }
            pendingOffset = 0;
        }

        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Let the parent lay it out by default
        parent.onLayoutChild(child, layoutDirection);
    }

    /** Returns the current top offset, or 0 before the first layout. */
    public final int getTopAndBottomOffset() {
        return offsetHelper != null ? offsetHelper.topOffset : 0;
    }

    public ViewOffsetBehavior(int i) {}
}
