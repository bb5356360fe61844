package unnamed;

import android.animation.ValueAnimator;
import android.widget.TextView;

import app.AppHelper;

/** Shows a counting animation's value: kind 0 as a duration (seconds), kind 1 as a byte size. */
public final class AnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final TextView textView;
    public final int kind;

    public AnimatorUpdateListener(TextView textView, int kind) {
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        long value = ((Number) animation.getAnimatedValue()).longValue();
        textView.setText(kind == 0 ? AppHelper.formatDuration(value) : AppHelper.formatBytes(value));
    }
}
