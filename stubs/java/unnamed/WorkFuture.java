// Stand-in for work-runtime's SettableFuture.
package unnamed;

public class WorkFuture extends SettableFutureBase {
    public Object future;

    public boolean setFuture(Object future) {
        this.future = future;
        return true;
    }

    public Object get() throws Exception {
        return value;
    }
}
