// Stand-in for material's PasswordToggleEndIconDelegate.
package unnamed;

import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText textView;

    public void refreshToggleIcon() {
    }
}
