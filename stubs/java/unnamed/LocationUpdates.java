// Stand-in for an SDK's location-update registry.
package unnamed;

import android.content.Context;

public class LocationUpdates {
    public static LocationUpdates get(Context context) {
        return new LocationUpdates();
    }

    public void removeUpdates(LocationRequestListener listener) {
    }

    public void requestUpdates(LocationRequestListener listener) {
    }
}
