// Stand-in for Guava's Futures helpers (renamed).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureUtils {
    public static ListenableFuture immediate(Object value) {
        return null;
    }

    public static ListenableFuture immediateFailed(Throwable t) {
        return null;
    }

    public static Object getDone(ListenableFuture future) {
        return null;
    }
}
