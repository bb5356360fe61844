// Stand-in for the OpenVPN 3 core (openvpn3 ovpncli SWIG class): a connect result.
package net.openvpn.openvpn;

public class ClientAPI_Status {
    public long b;
    public boolean error;
    public String status = "";
    public String message = "";

    public ClientAPI_Status() {
    }

    public ClientAPI_Status(boolean error, String status, String message) {
        this.error = error;
        this.status = status;
        this.message = message;
    }
}
