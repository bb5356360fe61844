// Stand-in for a Play services pending task.
package unnamed;

public class PendingTask {
    public PendingTask addListener(Object executor, Object listener) {
        return this;
    }
}
