// Stand-in for ML Kit's BarcodeScannerImpl: runs a scan on the caller's thread and returns a finished task.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScannerDetector {
    public static final Object DEFAULT_OPTIONS = new Object();
    public final DetectorModel model;
    public final AtomicBoolean closed = new AtomicBoolean(false);
    public final TaskQueue taskQueue = new TaskQueue();
    public final Object cancellationToken = new Object();
    public final ExecutorRef executorRef = new ExecutorRef();

    public ScannerDetector(DetectorModel model, Executor executor, FeatureTags tags) {
        this.model = model;
    }

    public static final class ExecutorRef {
        /** No executor of its own: the scan runs on the caller's thread. */
        public Object executor;
    }

    public static final class TaskQueue {
        public ScanTask submit(Object token, Callable callable, Object executor) {
            try {
                return new ScanTask(callable.call(), null);
            } catch (Exception e) {
                return new ScanTask(null, e);
            }
        }
    }
}
