// Stand-in access to work-runtime's ConstraintTrackingWorker package-private state (mLock, mAreConstraintsUnmet, mFuture).
package androidx.work.impl.workers;

import androidx.work.impl.utils.futures.SettableFuture;

public final class ConstraintTrackingAccess {
    public static Object lock(ConstraintTrackingWorker worker) {
        return worker.mLock;
    }

    public static boolean constraintsUnmet(ConstraintTrackingWorker worker) {
        return worker.mAreConstraintsUnmet;
    }

    public static SettableFuture future(ConstraintTrackingWorker worker) {
        return worker.mFuture;
    }
}
