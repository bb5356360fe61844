// Stand-in for an SDK scheduler's second worker.
package unnamed;

import android.content.Context;

public class SecondaryTaskWorker extends TaskWorker {
    public SecondaryTaskWorker(Context context, WorkTask task) {
        super(context, task);
    }
}
