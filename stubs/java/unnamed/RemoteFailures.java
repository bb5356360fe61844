// Stand-in for the Google Maps RuntimeRemoteException wrapper.
package unnamed;

import android.os.RemoteException;

public final class RemoteFailures {
    public static void handle(RemoteException e) {
    }
}
