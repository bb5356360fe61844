// Stand-in for a library settable future (Guava's SettableFuture role).
package unnamed;

public interface SettableFuture {
    boolean cancel(boolean mayInterrupt);

    boolean set(Object value);

    boolean setException(Throwable error);
}
