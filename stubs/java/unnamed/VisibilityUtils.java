// Stand-in for androidx.fragment's SpecialEffectsController.Operation.State.applyState.
package unnamed;

import android.view.View;

public final class VisibilityUtils {
    public static void apply(View view, int visibility) {
        view.setVisibility(visibility);
    }
}
