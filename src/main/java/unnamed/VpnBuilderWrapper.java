package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import net.openvpn.openvpn.OpenVPNService;

/** The tun interface settings the core asks for, kept in the service's VpnService.Builder. */
public final class VpnBuilderWrapper {
    public final Context context;
    public final VpnService.Builder builder;

    public VpnBuilderWrapper(OpenVPNService service) {
        this.context = service;
        this.builder = service.new Builder();
    }

    public void addAddress(String address, int prefixLength) {
        builder.addAddress(address, prefixLength);
    }

    public void addDnsServer(String address) {
        builder.addDnsServer(address);
    }

    public void addRoute(String address, int prefixLength) {
        builder.addRoute(address, prefixLength);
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
}
