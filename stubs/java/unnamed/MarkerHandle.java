// Stand-in for the Google Maps SDK binder internals (renamed): IMarkerDelegate.
package unnamed;

import android.os.IInterface;

public interface MarkerHandle extends IInterface {
}
