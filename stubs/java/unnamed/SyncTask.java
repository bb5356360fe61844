// Stand-in for a Dagger-built SDK sync task: plain library internal.
package unnamed;

public class SyncTask {
    public SyncTask(SessionManager manager, Reader reader, Writer writer, Scheduler scheduler,
            java.util.concurrent.ExecutorService executor) {
    }
}
