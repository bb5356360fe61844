// Stand-in for a library listener-notification event.
package unnamed;

public interface ErrorDispatcher {
    void deliver(Object listener);
}
