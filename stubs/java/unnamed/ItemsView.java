// Stand-in for Play Billing's bundled immutable list view: a read-only array list.
package unnamed;

import java.util.AbstractList;

public class ItemsView extends AbstractList<Object> {
    final Object[] items;
    final int count;

    ItemsView(Object[] items, int count) {
        this.items = items;
        this.count = count;
    }

    @Override
    public Object get(int index) {
        if (index < 0 || index >= count) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        return items[index];
    }

    @Override
    public int size() {
        return count;
    }
}
