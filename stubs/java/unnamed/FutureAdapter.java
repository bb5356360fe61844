// Stand-in for the adapter from a pending result to Guava's ListenableFuture.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureAdapter {
    public static final FutureAdapter INSTANCE = new FutureAdapter();

    public ListenableFuture toFuture(PendingResult result) {
        return null;
    }
}
