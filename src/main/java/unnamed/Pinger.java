package unnamed;

import android.content.Context;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Pings a host once a second (TaskDispatcher kind 6) and writes the replies to the log panel. */
public final class Pinger {
    public static boolean headerShown;
    public static int attempts;
    public static ScheduledExecutorService scheduler;

    private Pinger() {}

    public static synchronized boolean isRunning() {
        return scheduler != null && !scheduler.isShutdown();
    }

    public static synchronized void start(Context context, String host) {
        if (isRunning()) return;
        headerShown = false;
        attempts = 0;
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.schedule(new TaskDispatcher(6, host, context), 0, TimeUnit.SECONDS);
    }

    public static synchronized void stop() {
        if (scheduler != null) scheduler.shutdownNow();
        scheduler = null;
    }
}
