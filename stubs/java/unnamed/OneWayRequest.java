// Stand-in for Play services' cloud-messaging one-way request.
package unnamed;

import android.os.Bundle;

public class OneWayRequest {
    public OneWayRequest(int id, int what, Bundle data, int kind) {
    }
}
