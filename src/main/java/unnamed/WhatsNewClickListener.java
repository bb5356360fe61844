package unnamed;

import android.content.DialogInterface;

import app.AppHelper;
import app.OpenVPNBase;

/** Closes What's New: the version's first-run flag is cleared, then the launch flow goes on. */
public final class WhatsNewClickListener implements DialogInterface.OnClickListener {
    public final OpenVPNBase activity;
    public final boolean whatsNewSeen;
    public final ActivityHelper host;

    public WhatsNewClickListener(OpenVPNBase activity, boolean whatsNewSeen, ActivityHelper host) {
        this.activity = activity;
        this.whatsNewSeen = whatsNewSeen;
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.serverPrefs.edit().putBoolean("PKEY_2" + AppHelper.getVersionName(activity), false).apply();
        if (!whatsNewSeen) host.continueLaunch();
    }
}
