// Stand-in for work-runtime's ConstraintProxy.BatteryNotLowProxy (its outer class is not public).
package unnamed;

public class ConstraintProxy$BatteryNotLowProxy {
}
