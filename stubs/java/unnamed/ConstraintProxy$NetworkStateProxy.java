// Stand-in for work-runtime's ConstraintProxy.NetworkStateProxy (its outer class is not public).
package unnamed;

public class ConstraintProxy$NetworkStateProxy {
}
