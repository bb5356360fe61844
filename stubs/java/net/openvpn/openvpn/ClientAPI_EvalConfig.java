// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): the result of parsing a profile.
package net.openvpn.openvpn;

public class ClientAPI_EvalConfig {
    public boolean error;
    public String message = "";
    public String remoteHost = "";
    public String remotePort = "";
    public String remoteProto = "";
    public boolean autologin;

    public boolean getError() { return error; }
    public String getMessage() { return message; }
    public String getRemoteHost() { return remoteHost; }
    public String getRemotePort() { return remotePort; }
    public String getRemoteProto() { return remoteProto; }
    public boolean getAutologin() { return autologin; }
}
