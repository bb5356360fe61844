// Stand-in for a Play services task continuation.
package unnamed;

public interface TaskContinuation {
    Object handleRequest(BundleWrapper task);
}
