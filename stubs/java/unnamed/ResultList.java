// Stand-in for Play Billing's internal empty purchases list.
package unnamed;

import java.util.AbstractList;

public class ResultList extends AbstractList {
    public static final ResultList EMPTY = new ResultList();

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int size() {
        return 0;
    }
}
