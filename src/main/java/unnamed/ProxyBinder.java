package unnamed;

import android.os.Binder;

import hotspot.ProxyService;

/** Binder of the hotspot proxy service. */
public final class ProxyBinder extends Binder {
    public final ProxyService service;

    public ProxyBinder(ProxyService service) {
        this.service = service;
    }
}
