// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): transport byte counters.
package net.openvpn.openvpn;

public class ClientAPI_TransportStats {
    public long b;
    public long bytesIn;
    public long bytesOut;
    public int lastPacketReceived = -1;
}
