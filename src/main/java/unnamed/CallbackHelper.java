package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import net.openvpn.openvpn.OpenVPNService;

/**
 * A screen's connection to OpenVPNService (kind 1): once bound it sets the screen's vpnService,
 * puts the screen at the head of the service's listeners, starts the speed sampler and replays
 * the service's state into the screen (onReset).
 */
public final class CallbackHelper implements ServiceConnection, Runnable {
    public final int kind;
    public final VpnActivity activity;

    public CallbackHelper(int kind, VpnActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        if (!(binder instanceof OpenVPNService.LocalBinder)) return;
        OpenVPNService service = ((OpenVPNService.LocalBinder) binder).getService();
        activity.vpnService = service;
        service.z.remove(activity);
        service.z.addFirst(activity);
        // The sampler follows the newest bound screen: an earlier one may be gone, with no service.
        if (VpnActivity.sharedHelper != null) VpnActivity.sharedHelper.stop();
        activity.initHelper();
        new Handler(Looper.getMainLooper()).post(this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        OpenVPNService service = activity.vpnService;
        if (service != null) service.z.remove(activity);
        activity.vpnService = null;
    }

    @Override
    public void run() {
        activity.onReset();
    }
}
