/*
 * Animator update listener that copies the animator's current float value onto the controller's
 * view: alpha for kind 0, both scale axes for any other kind.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final AnimatedViewController controller;

    public ViewAnimationListener(AnimatedViewController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.kind) {
            case 0: {
                // The controller is cast to ViewController, so it must be that implementation or a
                // ClassCastException follows.
                View view = ((ViewController) this.controller).view;
                // The animator must produce Float values, such as one made by ofFloat(0f, 1f); an
                // int animator fails this cast.
                float value = (Float) animator.getAnimatedValue();
                view.setAlpha(value);
                break;
            }
            default: {
                View view = ((ViewController) this.controller).view;
                float value = (Float) animator.getAnimatedValue();
                // Both axes get the same value, so the view scales uniformly about its pivot; 0.5
                // halves both width and height.
                view.setScaleX(value);
                view.setScaleY(value);
            }
        }

    }
}
