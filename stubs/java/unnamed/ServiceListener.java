// Stand-in for a gms measurement callback binder (ServiceListener).
package unnamed;

public class ServiceListener {
}
