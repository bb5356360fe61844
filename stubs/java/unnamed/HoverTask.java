// Stand-in for appcompat's submenu hover runnable.
package unnamed;

public class HoverTask implements Runnable {
    public HoverTask(ObjectHolder holder, MenuEntry next, MenuItemModel item, MenuModel menu, int kind) {
    }

    @Override
    public void run() {
    }
}
