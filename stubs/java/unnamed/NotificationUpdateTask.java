// Stand-in for work-runtime's foreground notification update; it completes its future.
package unnamed;

import android.content.Context;

import java.util.UUID;

public class NotificationUpdateTask implements Runnable {
    public final WorkFuture future;

    public NotificationUpdateTask(NotificationUpdater updater, WorkFuture future, UUID id, ForegroundData data, Context context, int kind) {
        this.future = future;
    }

    @Override
    public void run() {
        future.set(null);
    }
}
