// Stand-in for Firebase Crashlytics' report queue.
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class ReportQueue {
    public final Counter counter = new Counter();
    public double ratePerMinute = 1;
    public double backoffBase = 1;

    public void send(CrashReport report, ReportCompletion completion) {
    }

    public int attemptCount() {
        return 0;
    }

    public static final class Counter {
        public final Object dropped = new AtomicInteger();
    }
}
