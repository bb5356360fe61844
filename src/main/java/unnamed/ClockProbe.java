package unnamed;

import android.os.SystemClock;

public abstract class ClockProbe {
    public static final ElapsedClock clock;

    static {
        ElapsedClock f;
        try {
            SystemClock.elapsedRealtimeNanos();
            f = new ElapsedClock(0);
        } catch (Throwable throwable) {
            SystemClock.elapsedRealtime();
            f = new ElapsedClock(1);
        }
        clock = f;
    }
}
