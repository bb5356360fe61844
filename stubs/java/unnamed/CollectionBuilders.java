// Stand-in for Guava's builder factory.
package unnamed;

import java.util.ArrayList;

public final class CollectionBuilders {
    public static CollectionBuilder withExpectedSize(int size) {
        ArrayList list = new ArrayList(size);
        return list::add;
    }
}
