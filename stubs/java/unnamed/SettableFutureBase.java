// Stand-in for a library settable future: keeps the value or failure that was set.
package unnamed;

public class SettableFutureBase {
    public Object value;
    public Throwable failure;

    public boolean set(Object value) {
        this.value = value;
        return true;
    }

    public boolean setException(Throwable failure) {
        this.failure = failure;
        return true;
    }
}
