// Stand-in for a Google Mobile Ads overlay hand-over task; it does nothing.
package unnamed;

public class TaskRunnable implements Runnable {
    public final Object target;
    public final Object callback;
    public final int kind;

    public TaskRunnable(Object target, Object callback, int kind, boolean unused) {
        this.target = target;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
