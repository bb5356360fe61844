// Stand-in for a library's local broadcast registry (receiver -> filter): plain library internal.
package unnamed;

import java.util.WeakHashMap;

public class LocalBroadcastRegistry {
    public final Object receivers = new WeakHashMap();
}
