package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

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
}
