// Stand-in for a library's screen on/off monitor: plain library internal.
package unnamed;

public class ScreenStateMonitor {
    public static final ScreenStateMonitor INSTANCE = new ScreenStateMonitor();
    public Object listeners;
    public boolean screenOff;

    public void notifyListeners(boolean screenOff, Object listeners) {
    }
}
