// Stand-in for a Dagger-built SDK sync worker: plain library internal.
package unnamed;

public class SyncWorker {
    public SyncWorker(Repository first, Repository second, Object lazy, Mapper mapper,
            java.util.concurrent.ExecutorService executor, Scheduler scheduler) {
    }
}
