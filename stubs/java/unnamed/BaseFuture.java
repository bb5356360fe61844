// Stand-in for Guava's AbstractFuture helpers (renamed): value updater, future-value resolution, completion.
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class BaseFuture {
    public static final AtomicReferenceFieldUpdater<PendingFuture, Object> VALUE_UPDATER =
            AtomicReferenceFieldUpdater.newUpdater(PendingFuture.class, Object.class, "value");

    public static Object resolveValue(Future future) {
        return null;
    }

    public static void complete(PendingFuture future) {
    }
}
