// Stand-in for Google Mobile Ads' network request logger.
package unnamed;

import java.net.HttpURLConnection;

public class ConnectionTracker {
    /** The connection log (SwitchRunnable 2, 3) and the screen that shows it. */
    public static final java.util.List entries = new java.util.ArrayList();
    public static ActivityHolder current;

    public void onRequest(HttpURLConnection connection, byte[] body) {
    }

    public void onResponse(HttpURLConnection connection, int code) {
    }
}
