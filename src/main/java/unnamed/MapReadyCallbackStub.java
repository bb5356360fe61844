/*
 * Binder stub that serves two Google Maps callback interfaces, chosen by kind. As the map-ready
 * callback, it reads the map delegate and moves the camera to the server location saved in
 * preferences. It then adds one marker there, with a scaled app icon, a title and a coordinate
 * snippet, and registers a second instance of this class as the info-window adapter. That adapter
 * instance answers the window request with a wrapped null and builds the contents view from two
 * strings read from the marker. Any RemoteException is passed to RemoteFailures and makes the
 * transaction return false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.AppHelper;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.LatLng;

import java.util.Locale;
import java.util.Objects;

import xyz.eutvpn.app.R;

public final class MapReadyCallbackStub extends BinderStub {
    /**
     * 0 for the map-ready callback, 1 for the info-window adapter; onTransact switches on it.
     */
    public final int kind;
    /**
     * Holds an ActivityHelper for kind 0 and an AppDatabase for kind 1, and onTransact casts it
     * back to match kind.
     */
    public final Object target;

    public MapReadyCallbackStub(final MapHost host, final ActivityHelper activity) {
        super("com.google.android.gms.maps.internal.IOnMapReadyCallback", 3);
        this.kind = 0;
        this.target = activity;
    }

    /**
     * The wrapper argument is not stored; the adapter reaches the activity only through the
     * database's owner.
     */
    public MapReadyCallbackStub(final PopupWrapper adapter, final AppDatabase appDatabase) {
        super("com.google.android.gms.maps.internal.IInfoWindowAdapter", 3);
        this.kind = 1;
        this.target = appDatabase;
    }

    @Override
    public final boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2) {
        // Returns true only after writing the no-exception marker to the reply; unknown codes and
        // remote failures return false.
        switch (this.kind) {
            case 0: {
                if (n == 1) {
                    final IBinder strongBinder = parcel.readStrongBinder();
                    MapDelegateProxy mapDelegate = null;
                    // A null binder leaves the delegate null; queryLocalInterface returns the
                    // in-process object when one exists, and otherwise a proxy is wrapped around
                    // the binder.
                    if (strongBinder != null) {
                        final IInterface queryLocalInterface = strongBinder.queryLocalInterface("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                        mapDelegate = queryLocalInterface instanceof MapDelegateProxy ? (MapDelegateProxy)queryLocalInterface
                                : new MapDelegateProxy(strongBinder, "com.google.android.gms.maps.internal.IGoogleMapDelegate", 2);
                    }
                    ParcelHelper.checkFullyRead(parcel);
                    final PopupWrapper popupWrapper = new PopupWrapper(mapDelegate);
                    final ActivityHelper activity = (ActivityHelper)this.target;
                    // Missing type, code or country values default to empty strings.
                    final String serverType = activity.serverPrefs.getString("server_type", "");
                    final String serverCode = activity.serverPrefs.getString("server_code", "");
                    final String serverCountry = activity.serverPrefs.getString("server_country", "");
                    // Coordinates are stored as strings; when one is absent the zero_txt resource
                    // is parsed instead, and a non-numeric value makes parseDouble throw
                    // NumberFormatException out of onTransact.
                    final double latitude = Double.parseDouble(activity.serverPrefs.getString("server_latitude", activity.getString(R.string.zero_txt)));
                    final double longitude = Double.parseDouble(activity.serverPrefs.getString("server_longitude", activity.getString(R.string.zero_txt)));
                    // The marker drawable must be a BitmapDrawable for this cast, and its bitmap
                    // is scaled to 100 by 100 pixels without filtering.
                    final BitmapDrawable drawable = (BitmapDrawable)activity.getDrawable(R.drawable.appicon_marker);
                    Objects.requireNonNull(drawable);
                    final Bitmap bitmap = Bitmap.createScaledBitmap(drawable.getBitmap(), 100, 100, false);
                    final RemoteProxy map = (MapDelegateProxy)popupWrapper.delegate;
                    try {
                        // A parameterless void call with code 14 is made on the map before the
                        // camera and marker calls; if it fails, the setup stops here.
                        map.callVoid(map.obtainRequest(), 14);
                    }
                    catch (RemoteException ex) {
                        RemoteFailures.handle(ex);
                        return false;
                    }
                    final LatLng latLng = new LatLng(latitude, longitude);
                    // The snippet has two lines, latitude then longitude, each formatted with the
                    // percent_2f resource under Locale.US so the number does not follow the device
                    // locale's separators.
                    final String snippet = activity.getString(R.string.latitude_label) + " " + String.format(Locale.US, activity.getString(R.string.percent_2f), new Object[]{latitude}) + "\n" + activity.getString(R.string.longitude_label) + " " + String.format(Locale.US, activity.getString(R.string.percent_2f), new Object[]{longitude});
                    try {
                        // A null CameraUpdates.delegate fails checkNotNull before any call is
                        // made.
                        final RemoteProxy cameraFactory = CameraUpdates.delegate;
                        Checks.checkNotNull(cameraFactory, "CameraUpdateFactory is not initialized");
                        // Call 9 takes the position followed by the float 5.0 and returns a
                        // wrapped update, which call 5 then passes to the map; the reply is
                        // recycled once its binder is read.
                        final Parcel cameraRequest = cameraFactory.obtainRequest();
                        ParcelHelper.writeParcelable(cameraRequest, latLng);
                        cameraRequest.writeFloat(5.0f);
                        final Parcel cameraReply = cameraFactory.call(cameraRequest, 9);
                        final IObjectWrapper cameraUpdate = IObjectWrapper.Stub.asInterface(cameraReply.readStrongBinder());
                        cameraReply.recycle();
                        Checks.checkPresent(cameraUpdate);
                        final Parcel moveRequest = map.obtainRequest();
                        ParcelHelper.writeInterface(moveRequest, cameraUpdate);
                        map.callVoid(moveRequest, 5);
                    }
                    catch (RemoteException ex) {
                        RemoteFailures.handle(ex);
                        return false;
                    }
                    // Anchor (0.5, 1.0) puts the icon's bottom centre on the position and info
                    // anchor (0.5, 0.0) uses its top centre; the icon, position, snippet and title
                    // are filled in below.
                    final MarkerSpec markerSpec = new MarkerSpec();
                    markerSpec.anchorX = 0.5f;
                    markerSpec.anchorY = 1.0f;
                    markerSpec.visible = true;
                    markerSpec.flat = false;
                    markerSpec.rotation = 0.0f;
                    markerSpec.infoAnchorX = 0.5f;
                    markerSpec.infoAnchorY = 0.0f;
                    markerSpec.alpha = 1.0f;
                    markerSpec.collisionMode = 0;
                    Checks.checkNotNull(bitmap, "image must not be null");
                    final MarkerIcon markerIcon;
                    try {
                        // The scaled bitmap is sent to the descriptor factory with call 6, and the
                        // returned binder is wrapped as the marker icon.
                        final BitmapFactoryDelegate bitmapFactory = BitmapDescriptors.delegate;
                        Checks.checkNotNull(bitmapFactory, "IBitmapDescriptorFactory is not initialized");
                        final RemoteProxy bitmapProxy = (BitmapFactoryProxy)bitmapFactory;
                        final Parcel bitmapRequest = bitmapProxy.obtainRequest();
                        ParcelHelper.writeParcelable(bitmapRequest, bitmap);
                        final Parcel bitmapReply = bitmapProxy.call(bitmapRequest, 6);
                        final IObjectWrapper descriptor = IObjectWrapper.Stub.asInterface(bitmapReply.readStrongBinder());
                        bitmapReply.recycle();
                        markerIcon = new MarkerIcon(descriptor);
                    }
                    catch (RemoteException ex) {
                        RemoteFailures.handle(ex);
                        return false;
                    }
                    markerSpec.icon = markerIcon;
                    markerSpec.position = latLng;
                    markerSpec.snippet = snippet;
                    // The title is the flag emoji for the code plus the country, with the
                    // upper-cased code in brackets unless the type is AUTO; for example code "de",
                    // country "Germany" and type "FREE" give the emoji followed by "Germany (DE)".
                    markerSpec.title = AppHelper.getFlagEmoji(serverCode) + serverCountry + (serverType.equals("AUTO") ? "" : (" (" + serverCode.toUpperCase() + ")"));
                    try {
                        final Parcel markerRequest = map.obtainRequest();
                        ParcelHelper.writeParcelable(markerRequest, markerSpec);
                        // Call 11 adds the marker; the returned marker binder is converted but not
                        // kept.
                        final Parcel markerReply = map.call(markerRequest, 11);
                        MarkerBinder.asInterface(markerReply.readStrongBinder());
                        markerReply.recycle();
                    }
                    catch (RemoteException ex) {
                        RemoteFailures.handle(ex);
                        return false;
                    }
                    // The kind-1 branch later casts this object's owner to ActivityHelper to build
                    // its views.
                    final AppDatabase appDatabase = new AppDatabase(12, activity);
                    try {
                        // Call 33 registers a new kind-1 instance of this class with the map as
                        // its info-window adapter.
                        final MapReadyCallbackStub infoWindowAdapter = new MapReadyCallbackStub(popupWrapper, appDatabase);
                        final Parcel adapterRequest = map.obtainRequest();
                        ParcelHelper.writeInterface(adapterRequest, infoWindowAdapter);
                        map.callVoid(adapterRequest, 33);
                    }
                    catch (RemoteException ex) {
                        RemoteFailures.handle(ex);
                        return false;
                    }
                    // The no-exception marker must come before any reply data; here no data
                    // follows.
                    parcel2.writeNoException();
                    return true;
                }
                return false;
            }
            default: {
                final AppDatabase appDatabase = (AppDatabase)this.target;
                if (n == 1) {
                    // Code 1 returns a wrapped null view, which under the Maps info-window adapter
                    // contract keeps the default window frame and asks for contents instead.
                    final MarkerHandle marker = MarkerBinder.asInterface(parcel.readStrongBinder());
                    ParcelHelper.checkFullyRead(parcel);
                    Checks.checkPresent(marker);
                    final IObjectWrapper emptyWindow = ObjectWrapper.wrap(null);
                    parcel2.writeNoException();
                    ParcelHelper.writeInterface(parcel2, emptyWindow);
                    return true;
                }
                if (n == 2) {
                    // Code 2 builds the contents: a vertical layout with a bold, black, centred
                    // line from marker call 6 above a grey line from marker call 8, wrapped and
                    // written after the no-exception marker.
                    final MarkerHandle marker = MarkerBinder.asInterface(parcel.readStrongBinder());
                    ParcelHelper.checkFullyRead(parcel);
                    Checks.checkPresent(marker);
                    final ActivityHelper parent = (ActivityHelper)appDatabase.owner;
                    final LinearLayout linearLayout = new LinearLayout(parent);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    final TextView textView = new TextView(parent);
                    textView.setTextColor(Color.BLACK);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTypeface(null, Typeface.BOLD);
                    final String title;
                    // If either marker call fails, false is returned before any reply is written,
                    // so no partial view is sent.
                    try {
                        final RemoteProxy markerProxy = (MarkerProxy)marker;
                        final Parcel titleReply = markerProxy.call(markerProxy.obtainRequest(), 6);
                        title = titleReply.readString();
                        titleReply.recycle();
                    }
                    catch (RemoteException ex) {
                        RemoteFailures.handle(ex);
                        return false;
                    }
                    textView.setText(title);
                    final TextView textView2 = new TextView(parent);
                    textView2.setTextColor(Color.GRAY);
                    final String snippet;
                    try {
                        final RemoteProxy markerProxy = (MarkerProxy)marker;
                        final Parcel snippetReply = markerProxy.call(markerProxy.obtainRequest(), 8);
                        snippet = snippetReply.readString();
                        snippetReply.recycle();
                    }
                    catch (RemoteException ex) {
                        RemoteFailures.handle(ex);
                        return false;
                    }
                    textView2.setText(snippet);
                    linearLayout.addView(textView);
                    linearLayout.addView(textView2);
                    final IObjectWrapper contents = ObjectWrapper.wrap(linearLayout);
                    parcel2.writeNoException();
                    ParcelHelper.writeInterface(parcel2, contents);
                    return true;
                }
                return false;
            }
        }
    }
}
