// Stand-in for the UMP consent form state target.
package unnamed;

public class StateTarget {
    public void applyState(boolean first, boolean second) {
    }
}
