// Stand-in for an SDK's store of the last location.
package unnamed;

import android.content.Context;
import android.location.Location;

public class LastLocationStore {
    public LastLocationStore(Context context) {
    }

    public void save(Location location) {
    }
}
