package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;

import app.OpenVPNBasicClientActivity;

/** Kind 2: turns the connected ring (ArcRingView) with the animation, keeping its progress in state[0]. */
public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Activity activity;
    public final float[] state;

    public AnimatorUpdateDispatcher(int kind, Activity activity, float[] state) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        state[0] = animation.getAnimatedFraction();
        if (kind == 2) ((OpenVPNBasicClientActivity) activity).arcRingView.setProgress(state[0]);
    }
}
