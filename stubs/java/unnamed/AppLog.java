// Stand-in for the Google Mobile Ads internal log.
package unnamed;

public final class AppLog {
    public static void error(String message, Throwable t) {
    }
}
