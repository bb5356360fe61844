package unnamed;

import android.content.DialogInterface;

import app.OpenVPNExpertClientActivity;

/** Buttons of the busy-server notice: 0 connects anyway, 1 (unlock VIP) and 2 (sync) open VIP access. */
public final class ServerLoadDialogListener implements DialogInterface.OnClickListener {
    public final OpenVPNExpertClientActivity activity;
    public final int kind;

    public ServerLoadDialogListener(OpenVPNExpertClientActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (kind == 0) {
            activity.showAccountDialog(false);
        } else {
            activity.openVipAccessControl();
        }
    }
}
