// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): the profile and options to connect with.
package net.openvpn.openvpn;

public class ClientAPI_Config {
    public String content = "";
    public String guiVersion = "";
    public String protoOverride = "";
    public int connTimeout;
    public String compressionMode = "";

    public void setContent(String content) { this.content = content; }
    public void setGuiVersion(String guiVersion) { this.guiVersion = guiVersion; }
    public void setProtoOverride(String protoOverride) { this.protoOverride = protoOverride; }
    public void setConnTimeout(int connTimeout) { this.connTimeout = connTimeout; }
    public void setCompressionMode(String compressionMode) { this.compressionMode = compressionMode; }
}
