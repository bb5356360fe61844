// Stand-in for a library's illegal-state helper.
package unnamed;

public final class StateFailures {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
