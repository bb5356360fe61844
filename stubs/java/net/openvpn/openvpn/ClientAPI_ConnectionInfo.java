// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): the connected session's details.
package net.openvpn.openvpn;

public class ClientAPI_ConnectionInfo {
    public boolean defined;
    public String user = "";
    public String serverHost = "";
    public String serverPort = "";
    public String serverProto = "";
    public String serverIp = "";
    public String vpnIp4 = "";
    public String gw4 = "";
}
