package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;

import app.OpenVPNBasicClientActivity;

/** Grows the pulse circle from its size (px) to the outer size while it fades out. */
public final class PulseUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final Activity activity;
    public final int size;
    public final int outerSize;

    public PulseUpdateListener(Activity activity, int size, int outerSize) {
        this.activity = activity;
        this.size = size;
        this.outerSize = outerSize;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        View pulse = ((OpenVPNBasicClientActivity) activity).pulseView;
        if (pulse == null) return;
        float f = animation.getAnimatedFraction();
        float scale = 1f + f * (outerSize - size) / (float) Math.max(1, size);
        pulse.setScaleX(scale);
        pulse.setScaleY(scale);
        pulse.setAlpha(1f - f);
    }
}
