// Stand-in for a library's precondition-failure helper.
package unnamed;

public final class ErrorHelper {
    public static void fail(String message) {
    }

    public static void throwNullPointer(String message) {
    }
}
