// Stand-in for a RecyclerView snap owner (renamed): plain library internal.
package unnamed;

public interface ScrollTarget {
    void onScrollSettled();
}
