// Stand-in for the Google Mobile Ads internal log.
package unnamed;

public final class AdLog {
    public static void warn(String message) {
    }

    public static void error(String message, Throwable t) {
    }

    public static void debug(String message) {
    }

    public static void warnWithError(String message, Throwable t) {
    }

    public static void infoWithError(String message, Throwable t) {
    }

    public static void errorWithCause(String message, Throwable t) {
    }
}
