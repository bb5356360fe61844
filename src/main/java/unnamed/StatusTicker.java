package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A check that runs its work on a background thread and then shows the result on the main thread.
 * state: 0 new, 1 running, 2 done; dirty asks a subclass to refresh or stop what it shows.
 */
public abstract class StatusTicker {
    public volatile int state = 0;
    public volatile boolean dirty = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The background work; its result goes to onResult. */
    public abstract Object work();

    /** Shows the result, on the main thread. */
    public abstract void onResult(Object result);

    public final void start() {
        execute();
    }

    public final void execute() {
        if (state == 1) return;
        state = 1;
        new Thread(new Runnable() {
            @Override
            public void run() {
                Object result;
                try {
                    result = work();
                } catch (Exception e) {
                    result = e;
                }
                final Object out = result;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        state = 2;
                        onResult(out);
                    }
                });
            }
        }, "StatusTicker").start();
    }
}
