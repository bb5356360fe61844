package unnamed;

/** Pause state of the VPN service: enabled means pausing on a connection timeout is allowed. */
public final class ConnectionState {
    public boolean enabled;
    public boolean paused;
}
