// Stand-in for a library view action.
package unnamed;

import android.view.View;

public interface ViewAction {
    boolean onClick(View view);
}
