/*
 * Picks one shared ElapsedClock at class load: mode 0 when SystemClock.elapsedRealtimeNanos can be
 * called, otherwise mode 1 after falling back to elapsedRealtime.
 */
package unnamed;

import android.os.SystemClock;

public abstract class ClockProbe {
    public static final ElapsedClock clock;

    static {
        ElapsedClock selected;
        try {
            SystemClock.elapsedRealtimeNanos();
            selected = new ElapsedClock(0);
        } catch (Throwable throwable) {
            SystemClock.elapsedRealtime();
            selected = new ElapsedClock(1);
        }
        clock = selected;
    }
}
