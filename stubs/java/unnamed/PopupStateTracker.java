// Stand-in for an appcompat/material popup-showing state tracker.
package unnamed;

import android.widget.AutoCompleteTextView;

public class PopupStateTracker {
    public AutoCompleteTextView popup;
    public boolean lastShowing;

    public void onPopupStateChanged(boolean showing) {
    }
}
