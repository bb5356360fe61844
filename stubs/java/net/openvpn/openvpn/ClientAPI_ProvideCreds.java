// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): the user's credentials.
package net.openvpn.openvpn;

public class ClientAPI_ProvideCreds {
    public String username = "";
    public String password = "";

    public void setUsername(String username) { this.username = username; }
    public void setPassword(String password) { this.password = password; }
}
