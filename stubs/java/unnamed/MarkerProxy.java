// Stand-in for the Google Maps SDK binder internals (renamed): IMarkerDelegate proxy.
package unnamed;

import android.os.IBinder;

public class MarkerProxy extends RemoteProxy implements MarkerHandle {
    public MarkerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IMarkerDelegate", 0);
    }
}
