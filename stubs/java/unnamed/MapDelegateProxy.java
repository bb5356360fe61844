// Stand-in for the Google Maps SDK binder internals (renamed): IGoogleMapDelegate proxy.
package unnamed;

import android.os.IBinder;

public class MapDelegateProxy extends RemoteProxy {
    public MapDelegateProxy(IBinder remote, String descriptor, int kind) {
        super(remote, descriptor, kind);
    }
}
