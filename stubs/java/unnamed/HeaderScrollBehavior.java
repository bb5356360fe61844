// Stand-in for material's HeaderBehavior as the fling runnable drives it.
package unnamed;

import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HeaderScrollBehavior {
    public OverScroller scroller;

    public void setOffset(CoordinatorLayout parent, View header, int offset) {
    }

    public void snapToChildIfNeeded(CoordinatorLayout parent, View header) {
    }

    public boolean shouldLift(CoordinatorLayout parent) {
        return false;
    }
}
