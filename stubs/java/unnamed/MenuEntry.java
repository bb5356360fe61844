// Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo.
package unnamed;

public class MenuEntry {
    public MenuModel menu;
}
