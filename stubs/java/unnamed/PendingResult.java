// Stand-in for a pending result that backs a ListenableFuture.
package unnamed;

public class PendingResult {
    public PendingResult(int kind, AbstractBackend owner) {
    }
}
