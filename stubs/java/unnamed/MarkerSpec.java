// Stand-in for the Google Maps SDK binder internals (renamed): MarkerOptions.
package unnamed;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerSpec {
    public LatLng position;
    public String title;
    public String snippet;
    public MarkerIcon icon;
    public float anchorX, anchorY, rotation, infoAnchorX, infoAnchorY, alpha;
    public boolean visible, flat;
    public int collisionMode;
}
