package unnamed;

import android.app.Activity;

import app.OpenVPNBase;

/**
 * Kind 0: finishes the screen (autostart_finish_on_connect). Kind 1: the warning dialog was
 * closed, so a later connect may finish the screen again (pendingState back to 1).
 */
public final class ActivityFinisher implements DialogCallback {
    public final Activity activity;
    public final Activity owner;
    public final int kind;

    public ActivityFinisher(Activity activity, Activity owner, int kind) {
        this.activity = activity;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 0) {
            activity.finish();
        } else if (owner instanceof OpenVPNBase) {
            ((OpenVPNBase) owner).pendingState = 1;
        }
    }
}
