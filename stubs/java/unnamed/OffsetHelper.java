// Stand-in for material ViewOffsetHelper (renamed): plain library internal.
package unnamed;

public class OffsetHelper {
    public final android.view.View view;
    public int layoutTop;
    public int layoutLeft;
    public int topOffset;

    public OffsetHelper(android.view.View view) {
        this.view = view;
    }

    public void applyOffsets() {
    }
}
