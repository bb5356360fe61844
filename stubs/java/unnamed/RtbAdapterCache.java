// Stand-in for the Google Mobile Ads RTB adapter map.
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public class RtbAdapterCache {
    public final ConcurrentHashMap adapters = new ConcurrentHashMap();
}
