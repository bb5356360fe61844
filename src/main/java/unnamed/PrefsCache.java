package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Process-wide cache of opened preference stores, keyed by name. */
public final class PrefsCache {
    public static final Map<String, Object> cache = new ConcurrentHashMap<>();

    private PrefsCache() {}
}
