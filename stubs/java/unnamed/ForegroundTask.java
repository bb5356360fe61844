// Stand-in for work-runtime's WorkForegroundRunnable state.
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;

public class ForegroundTask {
    public static final String TAG = "WorkForegroundRunnable";
    public WorkFuture future;
    public ListenableWorker worker;
    public WorkSpecData workSpec;
    public NotificationUpdater updater;
    public Context context;
}
