// Stand-in for Play Billing's shared empty purchase list: an empty list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyLists {
    public static final List NONE = Collections.emptyList();
}
