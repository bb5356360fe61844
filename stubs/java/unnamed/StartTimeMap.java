// Stand-in for androidx.dynamicanimation's delayed start times (SimpleArrayMap).
package unnamed;

import java.util.HashMap;

public class StartTimeMap extends HashMap<Object, Long> {
}
