// Stand-in for work-runtime's ConstraintProxy.StorageNotLowProxy (its outer class is not public).
package unnamed;

public class ConstraintProxy$StorageNotLowProxy {
}
