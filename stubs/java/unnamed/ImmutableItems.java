// Stand-in for Play Billing's bundled immutable-list factory: wraps a copy of an array.
package unnamed;

public final class ImmutableItems {
    public static final ItemsView EMPTY_VIEW = new ImmutableItemList(new Object[0], 0);

    public static ImmutableItemList asList(Object[] items, int count) {
        return new ImmutableItemList(items.clone(), count);
    }
}
