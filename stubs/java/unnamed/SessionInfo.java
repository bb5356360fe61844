// Stand-in for Google Mobile Ads' ping session.
package unnamed;

public class SessionInfo {
    public void send(String url, Object settings, SendOptions options, Object extra) {
    }
}
