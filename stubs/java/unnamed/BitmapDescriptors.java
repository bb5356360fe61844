// Stand-in for the Google Maps SDK binder internals (renamed): BitmapDescriptorFactory; never initialised here.
package unnamed;

public final class BitmapDescriptors {
    public static BitmapFactoryDelegate delegate;
}
