// Stand-in for a library deferred task runner.
package unnamed;

public class DeferredTask {
    public Runnable task;

    public static void execute(DeferredTask task) {
        if (task.task != null) {
            task.task.run();
        }
    }
}
