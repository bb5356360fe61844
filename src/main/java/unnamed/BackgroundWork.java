package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The checks the main screen started (StatusTickers); cancelAll marks them to stop showing results. */
public final class BackgroundWork {
    public static final List<StatusTicker> running = new ArrayList<>();

    private BackgroundWork() {}

    public static synchronized void add(StatusTicker ticker) {
        running.add(ticker);
    }

    public static synchronized void cancelAll() {
        for (StatusTicker ticker : running) ticker.dirty = true;
        running.clear();
    }
}
