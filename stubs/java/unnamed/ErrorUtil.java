// Stand-in for protobuf's error helper.
package unnamed;

public final class ErrorUtil {
    public static void fail(String message) {
        throw new UnsupportedOperationException(message);
    }
}
