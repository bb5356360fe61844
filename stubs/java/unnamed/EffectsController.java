// Stand-in for AndroidX Fragment's SpecialEffectsController (renamed).
package unnamed;

import android.view.ViewGroup;

public class EffectsController {
    public static EffectsController forContainer(ViewGroup container, Object manager) {
        return null;
    }

    public void completeAll() {
    }
}
