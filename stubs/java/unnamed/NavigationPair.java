// Stand-in for a library pair of navigation views and their sync helper.
package unnamed;

public class NavigationPair {
    public Object drawerSync;
    public Object startView;
    public Object endView;
}
