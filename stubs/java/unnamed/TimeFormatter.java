// Stand-in for a library time formatter.
package unnamed;

public final class TimeFormatter {
    public static String format(long timeMillis) {
        return "";
    }

    public static String formatElapsed(long millis) {
        return "";
    }
}
