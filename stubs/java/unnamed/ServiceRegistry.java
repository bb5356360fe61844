// Stand-in for the Google Mobile Ads service registry.
package unnamed;

public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public final DialogUtils dialogUtils = new DialogUtils();
}
