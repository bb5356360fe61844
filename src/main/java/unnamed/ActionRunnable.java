package unnamed;

import android.app.Activity;
import android.view.View;

import app.OpenVPNBasicClientActivity;

/**
 * Basic screen steps: 0 hides the dim overlay once it has faded, 1 shows the loaded servers,
 * 2 reloads the list once the location is known (distances), 3 shows the gaming guide.
 */
public final class ActionRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActionRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        OpenVPNBasicClientActivity basic = (OpenVPNBasicClientActivity) activity;
        switch (kind) {
            case 0:
                basic.dimOverlay.setVisibility(View.GONE);
                break;
            case 1:
                basic.serverAdapter.notifyDataSetChanged();
                break;
            case 2:
                if (!basic.isFinishing()) basic.loadServers();
                break;
            default:
                basic.showGamingGuide(true);
        }
    }
}
