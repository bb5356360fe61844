// Stand-in for androidx.dynamicanimation's duration-scale listener slot.
package unnamed;

public class DurationListenerHolder {
    public Object listener;
}
