// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): a signing request for an alias.
package net.openvpn.openvpn;

public class ClientAPI_ExternalPKISignRequest extends ClientAPI_ExternalPKIRequestBase {
    public long b;
    public String data = "";
    public String sig = "";
}
