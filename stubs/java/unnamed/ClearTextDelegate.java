// Stand-in for material's ClearTextEndIconDelegate.
package unnamed;

import android.widget.EditText;

public class ClearTextDelegate {
    public EditText editText;

    public void refreshClearIcon() {
    }
}
