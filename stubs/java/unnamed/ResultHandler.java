// Stand-in for a closed library's result callback: takes a finished future or a result; does nothing by default.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface ResultHandler {
    default void handleFuture(ListenableFuture future) {
    }

    default void handleResult(Result result) {
    }
}
