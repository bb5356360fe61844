package xyz.eutvpn.widgets;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** Three dots that bounce in turn while something loads. */
public class BouncingDotsLoader extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator animator;
    private float phase;

    public BouncingDotsLoader(Context context) {
        this(context, null);
    }

    public BouncingDotsLoader(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
    }

    public void setDotColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void startAnimation() {
        setVisibility(VISIBLE);
        if (animator != null && animator.isRunning()) return;
        animator = ValueAnimator.ofFloat(0f, 3f);
        animator.setDuration(900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(a -> {
            phase = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    public void stopAnimation() {
        if (animator != null) animator.cancel();
        animator = null;
        setVisibility(GONE);
    }

    /** Stops the animation and leaves the loader's place empty. */
    public void stop() {
        stopAnimation();
    }

    public void hide() {
        stopAnimation();
    }

    public boolean isAnimating() {
        return animator != null && animator.isRunning();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float r = Math.min(getWidth() / 9f, getHeight() / 3f);
        float cy = getHeight() / 2f;
        for (int i = 0; i < 3; i++) {
            float d = Math.abs(phase - i - 0.5f);
            float lift = d < 0.5f ? (0.5f - d) * 2 * r : 0;
            canvas.drawCircle(r * (1.5f + 3 * i), cy - lift, r, paint);
        }
    }
}
