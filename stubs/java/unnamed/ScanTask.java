// Stand-in for Play services' Task as ML Kit returns it: a finished result or failure, handed to listeners.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Function;

public final class ScanTask {
    public final Object result;
    public final Exception exception;

    public ScanTask(Object result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public ScanTask continueWith(Function mapper) {
        if (exception != null) return this;
        try {
            return new ScanTask(mapper.apply(result), null);
        } catch (RuntimeException e) {
            return new ScanTask(null, e);
        }
    }

    public ScanTask addOnSuccessListener(Executor executor, final Consumer listener) {
        if (exception == null) executor.execute(() -> listener.accept(result));
        return this;
    }

    public ScanTask addOnFailureListener(final Consumer listener) {
        if (exception != null) MainThreadExecutor.INSTANCE.execute(() -> listener.accept(exception));
        return this;
    }
}
