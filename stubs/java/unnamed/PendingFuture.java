// Stand-in for Guava's AbstractFuture (renamed) as a pending future's value slot.
package unnamed;

public class PendingFuture {
    public volatile Object value;
}
