// Stand-in for a media library's power-state monitor: plain library internal.
package unnamed;

public class PowerStateMonitor {
    public Object handler;
}
