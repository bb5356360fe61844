// Stand-in for appcompat's MenuItemHoverListener.
package unnamed;

import android.view.MenuItem;

public interface HoverListener {
    void onHoverEnter(MenuModel menu, MenuItemModel item);

    void onHoverExit(MenuModel menu, MenuItem item);
}
