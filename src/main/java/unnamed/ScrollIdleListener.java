/*
 * Calls the owner's onScrollSettled once each time the list comes to rest after moving: a nonzero
 * scroll delta sets dragging, and the next idle state clears it and notifies.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public final class ScrollIdleListener extends ScrollListener {
    public final ScrollTarget owner;
    public boolean dragging;

    public ScrollIdleListener(ScrollTarget owner) {
        this.owner = owner;
        this.dragging = false;
    }

    @Override
    public final void onScrollStateChanged(int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.dragging) {
            this.dragging = false;
            this.owner.onScrollSettled();
        }
    }

    @Override
    public final void onScrolled(RecyclerView parent, int dx, int dy) {
        // A call with both deltas zero is not counted as movement.
        if (dx != 0 || dy != 0) {
            this.dragging = true;
        }
    }
}
