// Stand-in for a Dagger component holder: plain library internal.
package unnamed;

public class ComponentHolder {
    public Object component;
}
