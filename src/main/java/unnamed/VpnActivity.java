/*
 * Abstract base activity for a VPN client. startVpn sends a connect intent to the VPN service,
 * while getTransportStats and isConnected read from the service object held in vpnService. Further
 * helpers build version labels and simple OK dialogs. vpnService starts null, and each method that
 * reads it checks for null first. The log, reset and status callbacks do nothing here, so
 * subclasses override the ones they need. Loading the class also loads the native library named
 * keys.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Date;

import net.openvpn.openvpn.ClientAPI_OpenVPNClient;
import net.openvpn.openvpn.ClientAPI_TransportStats;
import net.openvpn.openvpn.OpenVPNService;
import net.openvpn.openvpn.ovpncliJNI;

import xyz.eutvpn.app.R;

public abstract class VpnActivity extends androidx.appcompat.app.AppCompatActivity implements VpnEventListener {
    /**
     * Static, so each initHelper call replaces the single helper shared by every instance.
     */
    public static SharedHelper sharedHelper;
    public final CallbackHelper callbackHelper = new CallbackHelper(1, this);
    public OpenVPNService vpnService = null;

    public final void initHelper() {
        sharedHelper = new SharedHelper(this);
        sharedHelper.handler.sendEmptyMessage(1);
        sharedHelper.startTime = SystemClock.elapsedRealtime();
        sharedHelper.callback = new HelperCallback(17);
    }

    public final void startVpn(String profile, String proto, String ipv6, String connTimeout, String username, String password, String pkPassword, String compressionMode, String serverConfig, String payloadConfig, String guiVersion, String settings) {
        // Each argument goes into its own extra. The server, response and key alias extras are
        // always null, and password caching and the proxy credential prompt are always off.
        Intent intent = new Intent(this, OpenVPNService.class).setAction("net.openvpn.openvpn.CONNECT").putExtra("net.openvpn.openvpn.PROFILE", profile).putExtra("net.openvpn.openvpn.GUI_VERSION", guiVersion).putExtra("net.openvpn.openvpn.PROXY_ALLOW_CREDS_DIALOG", false).putExtra("net.openvpn.openvpn.SERVER", (String) null).putExtra("net.openvpn.openvpn.PROTO", proto).putExtra("net.openvpn.openvpn.IPv6", ipv6).putExtra("net.openvpn.openvpn.CONN_TIMEOUT", connTimeout).putExtra("net.openvpn.openvpn.USERNAME", username).putExtra("net.openvpn.openvpn.PASSWORD", password).putExtra("net.openvpn.openvpn.CACHE_PASSWORD", false).putExtra("net.openvpn.openvpn.PK_PASSWORD", pkPassword).putExtra("net.openvpn.openvpn.SERVER_CONFIGURATION", serverConfig).putExtra("net.openvpn.openvpn.PAYLOAD_CONFIGURATION", payloadConfig).putExtra("net.openvpn.openvpn.RESPONSE", (String) null).putExtra("net.openvpn.openvpn.EPKI_ALIAS", (String) null).putExtra("net.openvpn.openvpn.COMPRESSION_MODE", compressionMode).putExtra("net.openvpn.openvpn.SETTINGS", settings);
        if (this.vpnService != null) {
            // move this activity to the front of the service's listeners
            ArrayDeque listeners = vpnService.z;
            listeners.remove(this);
            listeners.addFirst(this);
        }
        // Android can refuse to start a service while the app is in the background. That failure
        // is logged and swallowed, so the caller gets no sign that the connection did not start.
        try {
            startService(intent);
        } catch (IllegalStateException e) {
            Logger.log(this, "Unable to start VPN while app is in background", "core");
        }
    }

    @Override
    public void onLogEntry(LogEntry logEntry) {
    }

    public void onReset() {
    }

    @Override
    public void onConnectionStatus(ConnectionStatus connectionStatus) {
    }

    public final String resourceString(int resId) {
        return getResources().getString(resId);
    }

    public final ConnectionSnapshot getTransportStats() {
        // Returns null, not a zeroed snapshot, when there is no service or its Q field is null.
        if (this.vpnService == null || this.vpnService.Q == null) {
            return null;
        }
        ClientAPI_OpenVPNClient client = this.vpnService.Q;
        ConnectionSnapshot connectionSnapshot = new ConnectionSnapshot();
        ClientAPI_TransportStats transportStats = client.transport_stats();
        if (this.vpnService.s) {
            // Whole seconds between now and the service's T value in milliseconds: a 5,999 ms gap
            // gives 5. A negative gap, with T ahead of the clock, is clamped to 0.
            connectionSnapshot.durationSeconds = (int) ((new Date().getTime() - vpnService.T) / 1000);
            if (connectionSnapshot.durationSeconds < 0) {
                connectionSnapshot.durationSeconds = 0;
            }
            connectionSnapshot.bytesIn = ovpncliJNI.ClientAPI_TransportStats_bytesIn_get(transportStats.b, transportStats);
            connectionSnapshot.bytesOut = ovpncliJNI.ClientAPI_TransportStats_bytesOut_get(transportStats.b, transportStats);
            // read but not stored
            ovpncliJNI.ClientAPI_TransportStats_lastPacketReceived_get(transportStats.b, transportStats);
        } else {
            // When the service's s flag is false, a zeroed snapshot is returned.
            connectionSnapshot.durationSeconds = 0;
            connectionSnapshot.bytesIn = 0;
            connectionSnapshot.bytesOut = 0;
        }
        return connectionSnapshot;
    }

    public final String getVersionLabel(String prefix) {
        String versionName = "0.0";
        long versionCode = 0;
        try {
            String packageName = getPackageName();
            PackageInfo packageInfo = getPackageManager().getPackageInfo(packageName, 0);
            versionName = packageInfo.versionName;
            versionCode = androidx.core.content.pm.PackageInfoCompat.getLongVersionCode(packageInfo);
        } catch (Exception ignored) {
        }
        // Yields "v 1.2-34" for prefix "v", version name 1.2 and code 34. If the package lookup
        // throws, "0.0" and 0 are used.
        return String.format("%s %s-%d", new Object[]{prefix, versionName, Long.valueOf(versionCode)});
    }

    public final boolean isConnected() {
        // True only when a service is set and its s flag is true.
        return this.vpnService != null && vpnService.s;
    }

    public final void showDialog(String title, String message, DialogCallback dialogCallback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setMessage(message).setPositiveButton(R.string.ok, new ResetClickListener(4, dialogCallback));
        if (title != null) {
            builder.setTitle(title);
        }
        builder.show();
    }

    static {
        System.loadLibrary("keys");
    }
}
