// Stand-in for an SDK's location event.
package unnamed;

import android.location.Location;

public class LocationEvent {
    public LocationEvent(Location location, float verticalAccuracy) {
    }
}
