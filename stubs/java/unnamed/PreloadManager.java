// Stand-in for Google Mobile Ads' preload queue manager.
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public class PreloadManager {
    public final Monitor loadMonitor = new Monitor();
    public final AtomicBoolean hasLoaded = new AtomicBoolean();
    public final AtomicBoolean notifyListeners = new AtomicBoolean();
    public final AtomicBoolean loading = new AtomicBoolean();
    public final Queue queue = new ArrayDeque();
    public Clock clock;
    public ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    public Timer timer = new Timer(true);
    public Object callback;

    public AdInfo resolveInfo(Object ad) {
        return null;
    }

    public void loadNext(boolean fallback) {
    }

    public static class Monitor {
        public void onLoaded() {
        }
    }
}
