// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): base of external-PKI requests.
package net.openvpn.openvpn;

public class ClientAPI_ExternalPKIRequestBase {
    public long a;
    public String alias = "";
    public boolean error;
    public boolean invalidAlias;
    public String errorText = "";
}
