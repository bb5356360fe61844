// Stand-in for the Google Maps SDK binder internals (renamed): IMarkerDelegate stub (asInterface).
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class MarkerBinder {
    public static MarkerHandle asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.model.internal.IMarkerDelegate");
        return local instanceof MarkerHandle ? (MarkerHandle) local : new MarkerProxy(binder);
    }
}
