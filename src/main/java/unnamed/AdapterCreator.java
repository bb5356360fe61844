/*
 * Supplies a mediation adapter wrapper for a name, in one of two modes fixed by which constructor
 * ran. Mode 0 keeps one wrapper per name in a HashMap: the first request creates it from the
 * factory with a fresh AdapterListener, and later requests return that same wrapper. Mode 1 builds
 * a new wrapper with an RtbAdapterListener on each call. It takes the RTB adapter either from the
 * factory or from a shared RtbAdapterCache, depending on a flag, and returns null when none is
 * found.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzflf;

import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * Looks up mediation adapters by name.
 */
public final class AdapterCreator implements AdapterProvider {

    public final int kind;
    /**
     * Holds a HashMap of wrappers in mode 0 and an RtbAdapterCache in mode 1; getAdapter casts it
     * according to kind.
     */
    public final Object cache;
    public final AdapterFactory source;

    public AdapterCreator(AdapterFactory groupProvider) {
        this.kind = 0;
        this.cache = new HashMap<>();
        this.source = groupProvider;
    }

    @Override
    public final AdapterWrapper getAdapter(String name, JSONObject config) throws zzflf {
        switch (this.kind) {
            case 0: {
                AdapterWrapper wrapper;
                // Lookup and insert happen under one lock, so two threads asking for the same name
                // get the same wrapper.
                synchronized (this) {
                    HashMap hashMap = (HashMap) this.cache;
                    wrapper = (AdapterWrapper) hashMap.get(name);
                    if (wrapper == null) {
                        MediationAdapter adapter = this.source.createAdapter(name, config);
                        wrapper = new AdapterWrapper(adapter, new AdapterListener(), name);
                        hashMap.put(name, wrapper);
                    }
                }
                return wrapper;
            }
            default: {
                Flag flag = Flags.USE_RTB_FACTORY;
                boolean useFactory = (Boolean) FlagRegistry.shared.reader.read(flag);
                AdapterWrapper wrapper = null;
                RtbAdapter rtbAdapter;
                // When the factory throws a RemoteException, it is logged and treated the same as
                // no adapter, so the call returns null.
                if (useFactory) {
                    try {
                        rtbAdapter = this.source.createRtbAdapter(name);
                    } catch (RemoteException e) {
                        AdLog.error("Coundn't create RTB adapter: ", e);
                        rtbAdapter = null;
                    }
                } else {
                    ConcurrentHashMap concurrentHashMap = ((RtbAdapterCache) this.cache).adapters;
                    if (concurrentHashMap.containsKey(name)) {
                        rtbAdapter = (RtbAdapter) concurrentHashMap.get(name);
                    } else {
                        rtbAdapter = null;
                    }
                }
                if (rtbAdapter != null) {
                    RtbAdapterListener listener = new RtbAdapterListener();
                    wrapper = new AdapterWrapper(rtbAdapter, listener, name);
                }
                return wrapper;
            }
        }
    }

    public AdapterCreator(RtbAdapterCache adapter, AdapterFactory groupProvider) {
        this.kind = 1;
        this.cache = adapter;
        this.source = groupProvider;
    }
}
