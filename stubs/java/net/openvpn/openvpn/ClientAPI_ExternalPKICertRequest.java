// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): a certificate request for an alias.
package net.openvpn.openvpn;

public class ClientAPI_ExternalPKICertRequest extends ClientAPI_ExternalPKIRequestBase {
    public long b;
    public String cert = "";
    public String supportingChain = "";
}
