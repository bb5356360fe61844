// Stand-in for androidx.fragment's SpecialEffectsController pending operations.
package unnamed;

import java.util.ArrayList;

public class PendingOperations {
    public final ArrayList pending = new ArrayList();
}
