// Stand-in for a library exception helper (origin unclear): plain library internal.
package unnamed;

public final class ThrowHelper {
    public static RuntimeException fail(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }
}
