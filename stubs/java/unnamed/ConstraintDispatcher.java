// Stand-in for work-runtime's GreedyScheduler constraint tracking.
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class ConstraintDispatcher {
    public final Object lock = new Object();
    public final Map specsById = new HashMap();
    public final Set trackedSpecs = new HashSet();
    public final Tracker tracker = new Tracker();

    public static class Tracker {
        public void replace(Collection specs) {
        }
    }
}
