// Stand-in for the Google Maps map host (MapView / SupportMapFragment).
package unnamed;

public class MapHost {
}
