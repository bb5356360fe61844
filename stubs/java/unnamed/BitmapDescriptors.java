// Stand-in for the Google Maps SDK binder internals (renamed): BitmapDescriptorFactory; set by the map stand-in (MapHost).
package unnamed;

public final class BitmapDescriptors {
    public static BitmapFactoryDelegate delegate;
}
