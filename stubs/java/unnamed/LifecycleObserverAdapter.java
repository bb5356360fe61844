// Stand-in for a library lifecycle observer that binds a callback to a lifecycle host.
package unnamed;

public class LifecycleObserverAdapter {
    public final int kind;
    public final ObserverCallback callback;
    public final LifecycleHost host;

    public LifecycleObserverAdapter(int kind, ObserverCallback callback, LifecycleHost host) {
        this.kind = kind;
        this.callback = callback;
        this.host = host;
    }
}
