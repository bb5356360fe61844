// Stand-in for Google Mobile Ads' hash entry comparator.
package unnamed;

import java.util.Comparator;

public class TaggedComparator implements Comparator {
    public TaggedComparator(int kind) {
    }

    @Override
    public int compare(Object a, Object b) {
        return 0;
    }
}
