package unnamed;

import android.content.Context;

import app.AppHelper;

/** Closes a loading dialog, then restarts the app with the result message or just shows it. */
public final class DelayedDismiss implements Runnable {
    public final LoadingDialog dialog;
    public final Context context;
    public final boolean restart;
    public final String result;

    public DelayedDismiss(LoadingDialog dialog, Context context, boolean restart, String result) {
        this.dialog = dialog;
        this.context = context;
        this.restart = restart;
        this.result = result;
    }

    @Override
    public void run() {
        dialog.hide(true, false);
        if (restart) AppHelper.restartApp(context, result, false);
        else AppHelper.showToastIfResumed(context, result);
    }
}
