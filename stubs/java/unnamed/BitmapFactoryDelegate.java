// Stand-in for the Google Maps SDK binder internals (renamed): IBitmapDescriptorFactoryDelegate.
package unnamed;

import android.os.IInterface;

public interface BitmapFactoryDelegate extends IInterface {
}
