package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Two values kept together: a context and the handler of a countdown (BackgroundTask kind 0), or a
 * scheduler's context reference and id source. The countdown helpers parse the end date and tell
 * the time left.
 */
public class PairHolder {
    public Object first;
    public Object second;

    public PairHolder(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    // Parses the first of the strings as "yyyy-MM-dd HH:mm:ss"; null when it can't be read.
    public static Date parseDate(String[] parts) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(parts[0]);
        } catch (ParseException | RuntimeException e) {
            return null;
        }
    }

    // Fills days, hours, minutes and seconds left until date into format (all 0 once passed).
    public static String formatCountdown(String format, Date date) {
        long left = date == null ? 0 : Math.max(0, date.getTime() - System.currentTimeMillis()) / 1000;
        return String.format(Locale.US, format, left / 86400, left / 3600 % 24, left / 60 % 60, left % 60);
    }

    // The scheduler role: the task is already saved by the caller; nothing runs it here.
    public void schedule(WorkTask task) {
    }
}
