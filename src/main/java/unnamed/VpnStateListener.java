package unnamed;

/** Told of the VPN's events and status changes. */
public interface VpnStateListener {
    void onVpnEvent(VpnEvent event);

    void onVpnStatusChanged(VpnStatus status);
}
