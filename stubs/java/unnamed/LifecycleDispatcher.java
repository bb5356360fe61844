// Stand-in for androidx.lifecycle's LifecycleRegistry of the process lifecycle owner.
package unnamed;

public class LifecycleDispatcher {
    public Object lastEvent;

    public void handleEvent(Object event) {
        lastEvent = event;
    }
}
