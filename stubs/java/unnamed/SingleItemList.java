// Stand-in for Guava SingletonImmutableList (renamed): plain library internal.
package unnamed;

public class SingleItemList extends java.util.AbstractList {
    public final Object element;

    public SingleItemList(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
