package unnamed;

import android.view.View;

import app.AppHelper;

/** Snackbar taps: 0 the message, 1 the Dismiss action, 2 the notifications message; each closes it. */
public final class SnackbarClickListener implements View.OnClickListener {
    public final int kind;

    public SnackbarClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (AppHelper.snackbar != null) AppHelper.snackbar.dismiss();
    }
}
