package unnamed;

/** A VPN event: its name and detail. */
public final class VpnEvent {
    public final String name;
    public final String info;

    public VpnEvent(String name, String info) {
        this.name = name;
        this.info = info;
    }
}
