// Stand-in for a library view-enable toggle.
package unnamed;

public class ViewToggler {
    public boolean enabled;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
