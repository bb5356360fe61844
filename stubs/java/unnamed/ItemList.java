// Stand-in for Play Billing's internal immutable list.
package unnamed;

public class ItemList extends ResultList {
}
