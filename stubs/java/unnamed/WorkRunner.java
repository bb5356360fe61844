// Stand-in for work-runtime's WorkerWrapper.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public class WorkRunner {
    public static final String LOG_TAG = "WorkerWrapper";
    public WorkSpecRecord spec;
    public Worker worker;
    public ListenableFuture innerFuture;
    public WorkResult result;

    public void onWorkFinished() {
    }

    public interface Worker {
        ListenableFuture startWork();
    }
}
