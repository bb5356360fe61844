// Stand-in for Play Billing's internal list constants.
package unnamed;

public final class ListDefaults {
    public static final ItemList EMPTY = new ItemList();
}
