package unnamed;

/** Holds the VPN screen whose state is reset by SwitchRunnable 21. */
public final class VpnHolder {
    public final Object vpnActivity;

    public VpnHolder(VpnActivity vpnActivity) {
        this.vpnActivity = vpnActivity;
    }
}
