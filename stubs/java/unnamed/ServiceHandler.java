// Stand-in for a library's two-argument handler interface (renamed).
package unnamed;

public interface ServiceHandler {
    default void accept(Object first, Object second) {
    }

    default void fail(Object first, Object second) {
    }

    default void handle(Object first, Object second) {
    }
}
