// Stand-in for firebase-components' Deferred.DeferredHandler: gets the provider once it is set.
package unnamed;

public interface Receiver {
    void deliver(ValueProvider provider);
}
