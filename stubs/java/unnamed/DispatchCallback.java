// Stand-in for a library dispatch callback.
package unnamed;

public interface DispatchCallback {
}
