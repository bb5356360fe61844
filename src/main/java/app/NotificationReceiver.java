/*
 * Receives notification actions and dispatches on the intent action. It can disconnect the VPN,
 * bind the VPN service for pause or resume, cancel the notification with id 388, or stop a running
 * proxy server. The receiver is also a VpnStateListener. It keeps the last action and a service
 * reference in fields, and passes itself to the VpnServiceConnection used for binding.
 */
package app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.openvpn.openvpn.OpenVPNService;

import unnamed.VpnEvent;
import unnamed.VpnStateListener;
import unnamed.VpnStatus;
import unnamed.ProxyServer;
import unnamed.NotificationHelper;
import unnamed.VpnServiceConnection;

public class NotificationReceiver extends BroadcastReceiver implements VpnStateListener {

    public OpenVPNService vpnService = null;
    public String lastAction = "";

    @Override
    public final void onReceive(final Context context, Intent intent) {
        String action = intent.getAction();
        final NotificationHelper notificationHelper = new NotificationHelper(context);
        VpnServiceConnection connection = new VpnServiceConnection(0, this);
        // A null or empty action returns before lastAction is stored. Actions not listed in the
        // switch do nothing.
        if (action == null || action.isEmpty()) return;
        lastAction = action;
        AppHelper.getPreferences(context);

        switch (action) {
            case "DISCONNECT_VPN":
                AppHelper.disconnectVpn(context,false);
                break;

            case "PAUSE_VPN":
            case "RESUME_VPN":
                // When a service reference is held, pending posts of its runnable are removed
                // before binding.
                if (vpnService != null) {
                    vpnService.handler.removeCallbacks(vpnService.runnable);
                }
                Intent serviceIntent = new Intent(context, OpenVPNService.class)
                        .setAction("net.openvpn.openvpn.BIND");
                // The application context is used because a receiver's own context cannot bind to
                // services. BIND_AUTO_CREATE creates the service if it is not running.
                context.getApplicationContext().getApplicationContext().bindService(
                        serviceIntent,
                        connection,
                        Context.BIND_AUTO_CREATE
                );
                break;

            case "DISMISS_NOTIFICATION":
                notificationHelper.manager.cancel(null, 388);
                break;

            case "DISCONNECT_PROXY_SERVER_NOTIFICATION":
                // getInstance is called twice, and stop runs only when the instance reports it is
                // running.
                if (ProxyServer.getInstance(context).running) ProxyServer.getInstance(context).stop();
                break;
        }
    }

    @Override
    public final void onVpnEvent(VpnEvent event) {

    }

    @Override
    public final void onVpnStatusChanged(VpnStatus status) {

    }
}
