// Stand-in for work-runtime's ConstraintProxy.BatteryChargingProxy (its outer class is not public).
package unnamed;

public class ConstraintProxy$BatteryChargingProxy {
}
