// Stand-in for the Google Maps SDK binder internals (renamed): CameraUpdateFactory; never initialised here.
package unnamed;

public final class CameraUpdates {
    public static RemoteProxy delegate;
}
