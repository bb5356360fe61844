package unnamed;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.GravityCompat;

import app.AppHelper;
import app.OpenVPNBase;
import app.OpenVPNBasicClientActivity;
import app.RemoveAdsUnlockPro;
import app.VIPAccessControlActivity;
import hotspot.HotspotActivity;

import xyz.eutvpn.app.R;

/**
 * The client screen's buttons: 0 menu (drawer), 1 VIP access, 2 remove ads, 3 connect or
 * disconnect, 4 and 6 open or close the server sheet, 5 logs drawer, 7 speed test, 8 the dimmed
 * overlay (closes the sheet), 9 hotspot, 10 the notifications snackbar's "Enable" (app
 * notification settings).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final OpenVPNBase activity;
    public final int kind;

    public ActionClickListener(OpenVPNBase activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        AppHelper.fadeIn(v);
        switch (kind) {
            case 0:
                activity.drawerLayout.openDrawer(GravityCompat.START);
                return;
            case 1:
                activity.startActivity(new Intent(activity, VIPAccessControlActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, RemoveAdsUnlockPro.class));
                return;
            case 3:
                if (activity.isConnected()) activity.showDisconnectDialog();
                else activity.startConnection(activity.getServerDisplayName(), true);
                return;
            case 4:
            case 6: {
                OpenVPNBasicClientActivity basic = (OpenVPNBasicClientActivity) activity;
                if (basic.panelView != null && basic.panelView.getParent() == null) {
                    basic.bottomSheetContainer.addView(basic.panelView, new ViewGroup.LayoutParams(-1, -2));
                    basic.arrowIcon.setImageResource(R.drawable.ic_arrow_down_danger);
                } else {
                    basic.collapseBottomSheet();
                }
                return;
            }
            case 5:
                activity.drawerLayout.openDrawer(activity.logsPanel);
                return;
            case 7:
                activity.openSpeedTest();
                return;
            case 8:
                ((OpenVPNBasicClientActivity) activity).collapseBottomSheet();
                return;
            case 9:
                activity.startActivity(new Intent(activity, HotspotActivity.class));
                return;
            default:
                activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        }
    }
}
