package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import app.OpenVPNBase;
import app.VIPAccessControlActivity;

/**
 * A VIP server was chosen without VIP credits: offers VIP access; declining selects the server
 * given (vip_server, the free fallback) instead.
 */
public final class VipPromptRunnable implements Runnable {
    public final Activity activity;
    public final Activity owner;
    public final int fallbackServer;

    public VipPromptRunnable(Activity activity, Activity owner, int fallbackServer) {
        this.activity = activity;
        this.owner = owner;
        this.fallbackServer = fallbackServer;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity)
                .setTitle("VIP server")
                .setMessage("This server needs VIP access. Watch an ad to earn VIP credits?")
                .setPositiveButton("Get VIP", (d, w) -> activity.startActivity(new Intent(activity, VIPAccessControlActivity.class)))
                .setNegativeButton("Not now", (d, w) -> {
                    if (owner instanceof OpenVPNBase && fallbackServer > 0) {
                        ((OpenVPNBase) owner).selectServer(fallbackServer);
                        if (owner instanceof app.OpenVPNBasicClientActivity) ((app.OpenVPNBasicClientActivity) owner).updateServerInfo();
                    }
                })
                .show();
    }
}
