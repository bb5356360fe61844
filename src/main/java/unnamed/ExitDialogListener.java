package unnamed;

import android.content.DialogInterface;

import app.AppHelper;
import app.OpenVPNBase;

/** Exit dialog: kind 1 disconnects and closes the app, kind 2 moves it to the background. */
public final class ExitDialogListener implements DialogInterface.OnClickListener {
    public final OpenVPNBase activity;
    public final int kind;

    public ExitDialogListener(OpenVPNBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            AppHelper.disconnectVpn(activity, true);
            activity.finishAffinity();
        } else {
            activity.moveTaskToBack(true);
        }
    }
}
