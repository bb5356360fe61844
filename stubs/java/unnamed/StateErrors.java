// Stand-in for a Kotlin IllegalStateException helper (renamed).
package unnamed;

public final class StateErrors {
    public static void fail(String message) {
    }
}
