// Stand-in for RecyclerView PagerSnapHelper (renamed): plain library internal.
package unnamed;

public class PagerSnapper {
    public androidx.recyclerview.widget.RecyclerView recyclerView;

    public int[] distanceToSnap(androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager, android.view.View targetView) {
        return new int[2];
    }
}
