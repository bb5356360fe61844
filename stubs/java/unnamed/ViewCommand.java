// Stand-in for androidx.core's AccessibilityViewCommand as the drawer's dismiss action.
package unnamed;

import android.view.View;

public interface ViewCommand {
    boolean closeDrawerIfOpen(View view);
}
