package hotspot;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import unnamed.ProxyBinder;

/** Bound by HotspotActivity; keeps the app alive while the hotspot proxy serves. */
public class ProxyService extends Service {
    private final ProxyBinder binder = new ProxyBinder(this);

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
