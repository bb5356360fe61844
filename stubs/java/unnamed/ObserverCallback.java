// Stand-in for a library callback that a lifecycle-aware registration forwards to.
package unnamed;

public interface ObserverCallback {
}
