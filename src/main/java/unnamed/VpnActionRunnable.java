/*
 * Runs one of six actions on an OpenVPNBase, picked by the code given at construction. The actions
 * are: start the VPN after a permission check, stop with full logging, stop quietly, show a
 * divider, schedule a blocked-app check, or refresh traffic stats and IP.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.VpnService;
import android.view.View;

import app.AppHelper;
import app.OpenVPNBase;

import xyz.eutvpn.app.R;

public final class VpnActionRunnable implements Runnable {
    public final int action;
    public final OpenVPNBase base;

    public VpnActionRunnable(final OpenVPNBase base, final int action) {
        this.action = action;
        this.base = base;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                // Nothing happens unless checkBlockedApps returns true and base is also a
                // VpnStarter.
                if (base.checkBlockedApps()) {
                    // Starts directly when VPN permission is already granted, otherwise asks for it
                    if (base instanceof VpnStarter) {
                        final VpnStarter starter = (VpnStarter)base;
                        final Intent prepare = VpnService.prepare(base);
                        if (prepare == null) {
                            starter.startVpn();
                        }
                        else {
                            try {
                                base.primaryDialogHelper.launch(prepare);
                            }
                            catch (ActivityNotFoundException ex) {
                                base.showDialog(base.resourceString(R.string.vpn_permission_dialog_missing_title), base.resourceString(R.string.vpn_permission_dialog_missing_text), null);
                            }
                        }
                    }
                }
                break;

            case 1:
                // Action 1 logs three lines, one with HTML styling, and opens the logs panel;
                // action 2 logs only one line.
                AppHelper.disconnectVpn(base, false);
                base.postLog("<span style='color: #8c698a'><b>Disconnected</b></span>");
                base.postLog("Tunneling stopped");
                base.postLog("VPN stopped");
                base.setLogsPanelVisible(true);
                break;

            case 2:
                AppHelper.disconnectVpn(base, false);
                base.postLog("VPN stopped");
                break;

            case 3:
                base.topDivider.setVisibility(View.VISIBLE);
                break;

            case 4:
                base.scheduleBlockedCheck();
                break;

            // Any code outside 0 to 4 updates traffic stats and then refreshes the IP.
            default:
                base.updateTrafficStats();
                base.refreshIp();
        }
    }
}
