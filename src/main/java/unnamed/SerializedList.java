/*
 * Serialized form of a list, holding its elements in an array; on deserialization readResolve
 * swaps it for a concrete list chosen by size.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedList implements Serializable {
    private static final long serialVersionUID = 0L;
    public final Object[] elements;

    public SerializedList(Object[] elements) {
        this.elements = elements;
    }

    /**
     * Size 0 gives the shared RegularList.EMPTY and size 1 gives a SingleItemList. Larger sizes go
     * to ListFactory.fromArray over a clone, so the new list does not share this object's array.
     */
    public Object readResolve() {
        switch (this.elements.length) {
            case 0:
                return RegularList.EMPTY;
            case 1:
                Object element = this.elements[0];
                return new SingleItemList(element);
            default:
                int count = this.elements.length;
                Object[] elements = (Object[])((Object[])this.elements.clone());
                return ListFactory.fromArray(elements, count);
        }
    }
}
