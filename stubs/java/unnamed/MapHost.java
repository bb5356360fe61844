// Stand-in for the Google Maps map host (MapView / SupportMapFragment): hands a map-ready callback a map delegate
// that keeps the calls made on it (camera moves, markers); no map is drawn.
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class MapHost extends FrameLayout {
    /** Where the camera was last moved to, and the markers added since the map was last cleared. */
    public LatLng camera;
    public final List<MarkerSpec> markers = new ArrayList<>();

    public MapHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Gives the callback (IOnMapReadyCallback, transaction 1) the map, with the camera and marker factories ready. */
    public void getMapAsync(IInterface callback) {
        CameraUpdates.delegate = new RemoteProxy(new Delegate("com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate"),
                "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate", 0);
        BitmapDescriptors.delegate = new BitmapFactoryProxy(new Delegate("com.google.android.gms.maps.model.internal.IBitmapDescriptorFactoryDelegate"));
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeStrongBinder(new Delegate("com.google.android.gms.maps.internal.IGoogleMapDelegate"));
            callback.asBinder().transact(1, data, reply, 0);
        } catch (RemoteException ignored) {
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    private static LatLng readLatLng(Parcel data) {
        return data.readInt() == 0 ? null : LatLng.CREATOR.createFromParcel(data);
    }

    /** The map (clear 14, moveCamera 5, addMarker 11, setInfoWindowAdapter 33), its factories and its markers. */
    private final class Delegate extends Binder {
        private final String descriptor;

        Delegate(String descriptor) {
            this.descriptor = descriptor;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(descriptor);
            reply.writeNoException();
            if (descriptor.endsWith("ICameraUpdateFactoryDelegate")) {
                reply.writeStrongBinder(ObjectWrapper.wrap(readLatLng(data)).asBinder());
            } else if (descriptor.endsWith("IBitmapDescriptorFactoryDelegate")) {
                reply.writeStrongBinder(ObjectWrapper.wrap(descriptor).asBinder());
            } else if (descriptor.endsWith("IGoogleMapDelegate")) {
                if (code == 14) {
                    markers.clear();
                } else if (code == 5) {
                    camera = (LatLng) ObjectWrapper.unwrap(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                } else if (code == 11) {
                    markers.add(data.readInt() == 0 ? null : MarkerSpec.CREATOR.createFromParcel(data));
                    reply.writeStrongBinder(new Delegate("com.google.android.gms.maps.model.internal.IMarkerDelegate"));
                }
            }
            return true;
        }
    }
}
