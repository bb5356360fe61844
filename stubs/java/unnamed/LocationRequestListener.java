// Stand-in for an SDK's one-shot location listener: the context, the record to fill and the fetcher to call.
package unnamed;

import android.location.Location;
import android.location.LocationListener;

import java.lang.ref.Reference;

public class LocationRequestListener implements LocationListener {
    public Reference contextRef;
    public Object result;
    public Object callback;

    @Override
    public void onLocationChanged(Location location) {
    }
}
