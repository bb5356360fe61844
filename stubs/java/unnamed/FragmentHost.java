// Stand-in for androidx.fragment's FragmentManager as the permission result reads it.
package unnamed;

import java.util.ArrayDeque;

public class FragmentHost {
    public final ArrayDeque pendingRequests = new ArrayDeque();
    public final Store fragments = new Store();

    public static class Store {
        public Object findByWho(String who) {
            return null;
        }
    }
}
