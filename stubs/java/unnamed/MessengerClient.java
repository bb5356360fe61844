// Stand-in for Play services' cloud-messaging messenger client.
package unnamed;

import android.content.Context;

public class MessengerClient {
    public int nextRequestId;

    public static MessengerClient getInstance(Context context) {
        return new MessengerClient();
    }

    public PendingTask send(OneWayRequest request) {
        return new PendingTask();
    }
}
