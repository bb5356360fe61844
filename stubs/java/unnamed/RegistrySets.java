// Stand-in for a Google Mobile Ads registry set.
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class RegistrySets {
    public static final Set ENTRIES = Collections.emptySet();
}
