// Stand-in for the UMP consent form holder.
package unnamed;

public class ConsentHolder {
    public Object form;
}
