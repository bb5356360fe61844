// Stand-in for a Dagger-built SDK service: plain library internal.
package unnamed;

public class HelperService {
    public HelperService(FactoryModule module, ServiceDependency dependency, ServiceHelper helper, ServiceReporter reporter) {
    }
}
