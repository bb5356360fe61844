/*
 * Drives one frame of an image transition per animator update: the animated fraction interpolates
 * alpha, X and Y scale, and a translation on the held ZoomImageView. The translation is stored on
 * the holder and turned into the shared Matrix before that matrix is set on the view.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Matrix;

public final class TransitionUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final ZoomedImageHolder imageHolder;
    public final float startAlpha;
    public final float endAlpha;
    public final float startScaleX;
    public final float endScale;
    public final float startScaleY;
    public final float startTranslation;
    public final float endTranslation;
    public final Matrix matrix;
    
    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        // The cast unboxes a Float, so the animator must produce float values.
        final float value = (float)valueAnimator.getAnimatedValue();
        final ZoomedImageHolder holder = this.imageHolder;
        final ZoomImageView imageView = holder.imageView;
        // Alpha uses lerpRange with the extra bounds 0 and 0.2; both scales end at endScale but
        // start from separate values.
        imageView.setAlpha(AnimationMath.lerpRange(this.startAlpha, this.endAlpha, 0.0f, 0.2f, value));
        imageView.setScaleX(AnimationMath.lerp(this.startScaleX, this.endScale, value));
        imageView.setScaleY(AnimationMath.lerp(this.startScaleY, this.endScale, value));
        holder.currentTranslation = AnimationMath.lerp(this.startTranslation, this.endTranslation, value);
        final float lerp = AnimationMath.lerp(this.startTranslation, this.endTranslation, value);
        // The same Matrix is refilled every frame, and updateMatrix must run before setImageMatrix
        // so the view gets this frame's translation.
        final Matrix matrix = this.matrix;
        holder.updateMatrix(lerp, matrix);
        imageView.setImageMatrix(matrix);
    }
    
    public TransitionUpdateListener(final ZoomedImageHolder imageHolder, final float startAlpha, final float endAlpha, final float startScaleX, final float endScale, final float startScaleY, final float startTranslation, final float endTranslation, final Matrix matrix) {
        this.imageHolder = imageHolder;
        this.startAlpha = startAlpha;
        this.endAlpha = endAlpha;
        this.startScaleX = startScaleX;
        this.endScale = endScale;
        this.startScaleY = startScaleY;
        this.startTranslation = startTranslation;
        this.endTranslation = endTranslation;
        this.matrix = matrix;
    }
}
