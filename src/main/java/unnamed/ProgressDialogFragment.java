package unnamed;

import android.app.Activity;

/** The blocking progress dialog of a settings sync. */
public final class ProgressDialogFragment extends LoadingDialog {
    public ProgressDialogFragment(Activity activity) {
        super(activity);
    }
}
