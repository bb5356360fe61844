// Stand-in for an SDK scheduler's worker.
package unnamed;

import android.content.Context;

public class TaskWorker {
    public TaskWorker(Context context, WorkTask task) {
    }

    public void doWork() {
    }
}
