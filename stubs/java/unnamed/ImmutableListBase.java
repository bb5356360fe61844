// Stand-in for Guava's ImmutableList (renamed).
package unnamed;

import java.util.AbstractList;

public abstract class ImmutableListBase extends AbstractList {
    public abstract boolean isPartialView();

    public Object writeReplace() {
        return this;
    }
}
