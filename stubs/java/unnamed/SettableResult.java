// Stand-in for work-runtime's SettableFuture / Guava's SettableFuture.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.CompletableFuture;

public class SettableResult extends CompletableFuture<Object> {
    public boolean set(Object value) {
        return complete(value);
    }

    public boolean setException(Throwable failure) {
        return completeExceptionally(failure);
    }

    public boolean setFuture(ListenableFuture future) {
        return false;
    }
}
