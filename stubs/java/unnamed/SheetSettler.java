// Stand-in for material's SideSheetBehavior.StateSettlingTracker.
package unnamed;

public class SheetSettler {
    public boolean scheduled;
    public Object sheet;
    public int targetState;

    public void applyState(int state) {
    }
}
