// Stand-in for Google Mobile Ads' pending ping store.
package unnamed;

public class PendingStore {
    public TaskRunner runner;
}
