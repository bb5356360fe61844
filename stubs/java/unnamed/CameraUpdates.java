// Stand-in for the Google Maps SDK binder internals (renamed): CameraUpdateFactory; set by the map stand-in (MapHost).
package unnamed;

public final class CameraUpdates {
    public static RemoteProxy delegate;
}
