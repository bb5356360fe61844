package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.AppHelper;
import app.OpenVPNBase;

/** Kind 0: confirmed disconnect. Kind 1: uninstall the blocked package (arg). */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final OpenVPNBase activity;
    public final Object arg;
    public final int kind;

    public ConfirmClickListener(OpenVPNBase activity, Object arg, int kind) {
        this.activity = activity;
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            activity.startActivity(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + arg)));
        } else {
            AppHelper.disconnectVpn(activity, true);
            activity.postLog("VPN stopped");
        }
    }
}
