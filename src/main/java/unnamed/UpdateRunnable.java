package unnamed;

import app.VIPAccessControlBase;

/** Kind 5: one tick of the VIP screen's status refresh. */
public final class UpdateRunnable implements Runnable {
    public final int kind;
    public final VIPAccessControlBase base;

    public UpdateRunnable(int kind, VIPAccessControlBase base) {
        this.kind = kind;
        this.base = base;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                base.refreshStatus();
        }
    }
}
