// Stand-in for androidx.customview's ViewDragHelper settling step.
package unnamed;

public class DragHelper {
    public boolean continueSettling() {
        return false;
    }
}
