// Stand-in for a library exception helper (origin unclear): plain library internal.
package unnamed;

public final class ExceptionFactory {
    public static RuntimeException forObject(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }
}
