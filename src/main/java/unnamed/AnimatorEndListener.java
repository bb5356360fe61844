package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Runs the given step when an animation ends (kind tells which counter it was). */
public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final Runnable onEnd;
    public final int kind;

    public AnimatorEndListener(Runnable onEnd, int kind) {
        this.onEnd = onEnd;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onEnd.run();
    }
}
