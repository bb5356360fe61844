// Stand-in for a Google Mobile Ads ping request.
package unnamed;

public class ClientRequest {
    public void put(String key, String value) {
    }

    public void attach(RequestInfo info) {
    }

    public void send() {
    }
}
