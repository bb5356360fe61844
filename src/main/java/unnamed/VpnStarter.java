package unnamed;

/** A screen that builds its config and starts the VPN once permission is granted. */
public interface VpnStarter {
    void startVpn();
}
