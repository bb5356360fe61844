// Stand-in for a library view-state applier.
package unnamed;

import android.view.View;

public final class ViewStateApplier {
    public static void apply(View view, LoadRequest request) {
    }
}
