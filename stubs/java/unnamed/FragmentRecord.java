// Stand-in for AndroidX FragmentStateManager (renamed).
package unnamed;

public class FragmentRecord {
    public FragmentNode fragment;

    public void updateState() {
    }
}
