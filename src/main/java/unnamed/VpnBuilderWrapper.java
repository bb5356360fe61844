package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.IpPrefix;
import android.net.VpnService;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import androidx.preference.PreferenceManager;

import app.AppHelper;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;

import net.openvpn.openvpn.OpenVPNService;

/**
 * The tun interface settings the core asks for, kept in the service's VpnService.Builder (addresses
 * as numeric InetAddress, which the core always gives).
 */
public final class VpnBuilderWrapper {
    public final Context context;
    public final VpnService.Builder builder;

    public VpnBuilderWrapper(OpenVPNService service) {
        this.context = service;
        this.builder = service.new Builder();
    }

    public void addAddress(String address, int prefixLength) throws UnknownHostException {
        builder.addAddress(InetAddress.getByName(address), prefixLength);
    }

    public void addDnsServer(String address) throws UnknownHostException {
        builder.addDnsServer(InetAddress.getByName(address));
    }

    public void addRoute(String address, int prefixLength) throws UnknownHostException {
        builder.addRoute(InetAddress.getByName(address), prefixLength);
    }

    public void addSearchDomain(String domain) {
        builder.addSearchDomain(domain);
    }

    public void setConfigureIntent(PendingIntent intent) {
        builder.setConfigureIntent(intent);
    }

    public ParcelFileDescriptor establish() {
        return builder.establish();
    }

    public void setMtu(int mtu) {
        builder.setMtu(mtu);
    }

    public void setSession(String session) {
        builder.setSession(session);
    }

    /**
     * The tunnel's own settings, applied before it is established: the exclude_ips entries (separated by semicolons,
     * each an address or address/prefix; routes can be excluded from API 33) are routed outside it, and with the
     * per-app filter on (PKEY_12.1, on a server that allows it: PKEY_13.1) only the checked apps use it.
     */
    public void applySettings() {
        for (String entry : PreferenceManager.getDefaultSharedPreferences(context).getString("exclude_ips", "").split(";")) {
            String[] parts = entry.trim().split("/");
            if (parts[0].isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) continue;
            try {
                InetAddress address = InetAddress.getByName(parts[0]);
                int prefix = parts.length > 1 ? Integer.parseInt(parts[1]) : address instanceof Inet4Address ? 32 : 128;
                builder.excludeRoute(new IpPrefix(address, prefix));
            } catch (Exception ignored) {
            }
        }
        SharedPreferences prefs = AppHelper.getPreferences(context);
        if (!prefs.getBoolean("PKEY_12.1", false) || !prefs.getBoolean("PKEY_13.1", false)) {
            disallowBlockedApps();
            return;
        }
        new AppDatabase(context);
        try (Cursor cursor = AppDatabase.db.rawQuery("SELECT package FROM applications WHERE status = 1 AND checked = 1", null)) {
            while (cursor.moveToNext()) {
                try {
                    builder.addAllowedApplication(cursor.getString(0));
                } catch (PackageManager.NameNotFoundException uninstalledSince) {
                }
            }
        }
    }

    /** With the filter off, the installed apps on the blocked list stay out of the tunnel. */
    private void disallowBlockedApps() {
        for (BlacklistAdapter.Row app : BlacklistLoader.apps(context, "BLOCKED_APP")) {
            try {
                context.getPackageManager().getApplicationInfo(app.detail, 0);
                builder.addDisallowedApplication(app.detail);
            } catch (PackageManager.NameNotFoundException notInstalled) {
            }
        }
    }
}
