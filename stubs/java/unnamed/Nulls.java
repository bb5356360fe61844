// Stand-in for a runtime helper that throws NullPointerException.
package unnamed;

public final class Nulls {
    public static void nullPointer(String message) {
        throw new NullPointerException(message);
    }
}
