// Stand-in for a library's illegal-argument helper.
package unnamed;

public final class ArgumentFailures {
    public static void fail() {
        throw new IllegalArgumentException();
    }

    public static void failWithMessage(String message) {
        throw new IllegalArgumentException(message);
    }
}
