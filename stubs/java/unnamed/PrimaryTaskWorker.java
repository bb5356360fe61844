// Stand-in for an SDK scheduler's first worker.
package unnamed;

import android.content.Context;

public class PrimaryTaskWorker extends TaskWorker {
    public PrimaryTaskWorker(Context context, WorkTask task) {
        super(context, task);
    }
}
