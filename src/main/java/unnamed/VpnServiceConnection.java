package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import net.openvpn.openvpn.OpenVPNService;

import app.NotificationReceiver;

/** Kind 0: binds the VPN service for a notification action and hands it PAUSE or RESUME (the receiver's lastAction). */
public final class VpnServiceConnection implements ServiceConnection {
    public final int kind;
    public final NotificationReceiver receiver;

    public VpnServiceConnection(int kind, NotificationReceiver receiver) {
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (!(binder instanceof OpenVPNService.LocalBinder)) {
            return;
        }
        OpenVPNService service = ((OpenVPNService.LocalBinder) binder).getService();
        receiver.vpnService = service;
        String action = "RESUME_VPN".equals(receiver.lastAction) ? "RESUME" : "PAUSE";
        service.onStartCommand(new Intent(OpenVPNService.PREFIX + action), 0, 0);
        service.getApplicationContext().unbindService(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        receiver.vpnService = null;
    }
}
