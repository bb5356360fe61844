// Stand-in for the Google Maps SDK binder internals (renamed): IBitmapDescriptorFactoryDelegate proxy.
package unnamed;

import android.os.IBinder;

public class BitmapFactoryProxy extends RemoteProxy implements BitmapFactoryDelegate {
    public BitmapFactoryProxy(IBinder remote) {
        super(remote, "com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate", 0);
    }
}
