// Stand-in for a library exception helper (origin unclear): plain library internal.
package unnamed;

public final class Exceptions {
    public static RuntimeException unsupported(Object value) {
        return new UnsupportedOperationException(String.valueOf(value));
    }
}
