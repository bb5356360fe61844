/*
 * Completes a PendingFuture with the result of another ListenableFuture once it runs. The owner's
 * value is replaced by compare-and-set only while this settler is still that value, so a
 * cancellation or other completion that got there first wins.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class FutureSettler implements Runnable {
    public final PendingFuture owner;
    public final ListenableFuture<?> future;

    public FutureSettler(PendingFuture owner, ListenableFuture<?> future) {
        this.owner = owner;
        this.future = future;
    }

    @Override
    public final void run() {
        PendingFuture pending = this.owner;
        // only complete the owner while this settler is still its pending value
        if (pending.value == this) {
            Object resolved = BaseFuture.resolveValue(this.future);
            // A failed swap means another thread already changed the value, so completion is left
            // to it.
            if (!BaseFuture.VALUE_UPDATER.compareAndSet(pending, this, resolved)) {
                return;
            }
            BaseFuture.complete(pending);
        }
    }
}
