// Stand-in for Guava's CompactHashMap as ImmutableMultimap.Builder keeps it.
package unnamed;

import java.util.LinkedHashMap;

public class BuilderMap extends LinkedHashMap {
    public BuilderMap(int capacity, byte marker) {
        super(capacity);
    }
}
