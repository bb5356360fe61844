// Stand-in for a library helper syncing two navigation views.
package unnamed;

import com.google.android.material.navigation.NavigationView;

public class DrawerSync {
    public void sync(NavigationView start, NavigationView end, boolean animate) {
    }
}
