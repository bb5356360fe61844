/*
 * Bridges incoming binder calls to a local callback. onTransact reads two strings from the parcel
 * in order and checks that the parcel has been fully consumed. onAppEvent then forwards the pair
 * to the wrapped listener, and an empty success reply is written.
 */
package unnamed;

import android.os.Parcel;

public final class AppEventListenerStub extends BinderStub implements AppEventHandler {
    public static final int DEFAULT_CODE;
    public final AppEventCallback listener;

    static {
        DEFAULT_CODE = 0;
    }

    public AppEventListenerStub(AppEventCallback listener) {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
        this.listener = listener;
    }

    @Override
    public final boolean onTransact(int i, Parcel parcel, Parcel reply) {
        // Only transaction code 1 is handled; any other code returns false without reading the
        // parcel.
        if (i != 1) {
            return false;
        }
        String eventName = parcel.readString();
        String eventData = parcel.readString();
        ParcelUtils.ensureFullyRead(parcel);
        onAppEvent(eventName, eventData);
        reply.writeNoException();
        return true;
    }

    @Override
    public final void onAppEvent(String eventName, String eventData) {
        this.listener.dispatchEvent(eventName, eventData);
    }
}
