// Stand-in for a library lifecycle owner that observers are registered on.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public interface LifecycleHost {
    Registry getLifecycle();

    class Registry {
        public final List<Object> observers = new ArrayList<>();

        public void addObserver(Object observer) {
            observers.add(observer);
        }
    }
}
