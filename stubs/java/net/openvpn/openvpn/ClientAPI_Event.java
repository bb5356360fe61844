// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): an event the core reports.
package net.openvpn.openvpn;

public class ClientAPI_Event {
    public long a;
    public boolean error;
    public String name;
    public String info;

    public ClientAPI_Event(boolean error, String name, String info) {
        this.error = error;
        this.name = name;
        this.info = info;
    }
}
