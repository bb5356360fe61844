package unnamed;

import app.VIPAccessControlBase;

/** Kind 4: after a pull-to-refresh, redraws the VIP tiers with the synced values. */
public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final VIPAccessControlBase base;

    public DelayedActionRunnable(int kind, VIPAccessControlBase base) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                if (!base.isFinishing()) {
                    base.updateProgressSteps();
                }
        }
    }
}
