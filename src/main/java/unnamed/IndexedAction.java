package unnamed;

import android.view.View;

import app.WebscreenActivity;

/** Dismiss action of a GuideView; kind 19: the speed-test hint is not shown again (PKEY_17 false). */
public final class IndexedAction {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onDismiss(View anchor) {
        if (kind == 19) {
            ((WebscreenActivity) ((SpeedTestHintHandler) target).activity).prefs.edit().putBoolean("PKEY_17", false).apply();
        }
    }
}
