// Stand-in for the Google Maps BitmapDescriptor (renamed).
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

public final class MarkerIcon {
    public final IObjectWrapper remoteObject;

    public MarkerIcon(IObjectWrapper remoteObject) {
        this.remoteObject = remoteObject;
    }
}
