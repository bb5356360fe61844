/*
 * Static helpers that route a View's window insets through listeners kept in view tags and compute
 * the system window insets a view consumes.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.WindowInsets;

import xyz.eutvpn.app.R;

public abstract class ViewInsetsSupport {
    public static void dispatchApplyWindowInsets(final WindowInsets windowInsets, final View view) {
        // Does nothing unless a listener is stored under the animation callback tag.
        final View.OnApplyWindowInsetsListener onApplyWindowInsetsListener = (View.OnApplyWindowInsetsListener)view.getTag(R.id.tag_window_insets_animation_callback);
        if (onApplyWindowInsetsListener != null) {
            onApplyWindowInsetsListener.onApplyWindowInsets(view, windowInsets);
        }
    }

    public static InsetsSnapshot consumeWindowInsets(final View view, final InsetsSnapshot insetsSnapshot, final Rect rect) {
        final WindowInsets platformInsets = insetsSnapshot.toWindowInsets();
        if (platformInsets != null) {
            // computeSystemWindowInsets writes the insets this view consumes into rect and returns
            // the rest, which are wrapped again as a snapshot.
            return InsetsSnapshot.fromWindowInsets(view.computeSystemWindowInsets(platformInsets, rect), view);
        }
        // Without platform insets nothing is consumed: rect is emptied and the snapshot is
        // returned as it is.
        rect.setEmpty();
        return insetsSnapshot;
    }

    public static void setupCompatInsets(final View view, final InsetsListener insetsListener) {
        InsetsListenerAdapter listenerAdapter;
        if (insetsListener != null) {
            listenerAdapter = new InsetsListenerAdapter(view, insetsListener);
        }
        else {
            listenerAdapter = null;
        }
        // Below API 30 the adapter, or null to clear it, is also kept in a tag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            view.setTag(R.id.tag_on_apply_window_listener, listenerAdapter);
        }
        // When the compat-dispatch tag is set, the view's own listener is left untouched.
        if (view.getTag(R.id.tag_compat_insets_dispatch) != null) {
            return;
        }
        if (listenerAdapter != null) {
            view.setOnApplyWindowInsetsListener(listenerAdapter);
            return;
        }
        // With no listener given, this falls back to the one stored under the animation callback
        // tag, which may be null and so clear the view's listener.
        view.setOnApplyWindowInsetsListener((View.OnApplyWindowInsetsListener)view
                .getTag(R.id.tag_window_insets_animation_callback));
    }
}
