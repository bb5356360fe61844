// Stand-in for recyclerview's DefaultItemAnimator change-animation listener.
package unnamed;

import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public class ChangeAnimationListener extends AnimatorListenerAdapter {
    public final int kind;

    public ChangeAnimationListener(ChangeAnimator animator, ItemChange change, ViewPropertyAnimator animation, View view, int kind) {
        this.kind = kind;
    }
}
