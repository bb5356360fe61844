// Stand-in for a library dispatcher over a set of listeners.
package unnamed;

import java.util.Set;

public class ListenerSetDispatcher {
    public ListenerSetDispatcher(Set listeners) {
    }

    public void dispatch(Object event) {
    }
}
