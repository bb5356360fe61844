/*
 * Scroll callback base class: onScrollStateChanged is an optional no-op hook, while onScrolled
 * must be implemented to receive scroll deltas.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollListener {
    public void onScrollStateChanged(int newState) {
    }

    public abstract void onScrolled(RecyclerView recyclerView, int dx, int dy);
}
