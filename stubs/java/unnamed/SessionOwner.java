// Stand-in for an OM SDK session owner (renamed): plain library internal.
package unnamed;

public class SessionOwner {
    public Object session;
}
