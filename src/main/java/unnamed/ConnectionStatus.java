package unnamed;

import net.openvpn.openvpn.ClientAPI_ConnectionInfo;

/** One event of the VPN service: its name and text, the string resource for it, priority and flags. */
public final class ConnectionStatus {
    public int flags;
    public String name;
    public String message;
    public int statusResId;
    public int count;
    public long expiry;
    public ClientAPI_ConnectionInfo connectionInfo;
}
