// Stand-in for a library task runner: plain library internal.
package unnamed;

public class TaskRunner {
    public Object executor;

    public void post(Runnable task) {
    }

    public void flush() {
    }
}
