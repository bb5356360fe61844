// Stand-in for Play Billing's bundled null check: throws on a null element.
package unnamed;

public final class ArrayChecks {
    public static Object[] checkElementsNotNull(Object[] items, int count) {
        for (int i = 0; i < count; i++) {
            if (items[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return items;
    }
}
