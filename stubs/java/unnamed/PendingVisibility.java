// Stand-in for androidx.fragment's SpecialEffectsController.Operation visibility.
package unnamed;

import android.view.View;

public class PendingVisibility {
    public int visibility;
    public Owner owner;

    public static class Owner {
        public View view;
    }
}
