// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): one log text.
package net.openvpn.openvpn;

public class ClientAPI_LogInfo {
    public long a;
    public String text;

    public ClientAPI_LogInfo(String text) {
        this.text = text;
    }
}
