package unnamed;

/** A VPN status: connected or paused. */
public final class VpnStatus {
    public final boolean connected;
    public final boolean paused;

    public VpnStatus(boolean connected, boolean paused) {
        this.connected = connected;
        this.paused = paused;
    }
}
