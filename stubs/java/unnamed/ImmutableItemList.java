// Stand-in for Play Billing's bundled immutable list: a read-only array list.
package unnamed;

public class ImmutableItemList extends ItemsView {
    ImmutableItemList(Object[] items, int count) {
        super(items, count);
    }
}
