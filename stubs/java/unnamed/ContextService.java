// Stand-in for a Dagger-built SDK service: plain library internal.
package unnamed;

public class ContextService {
    public ContextService(FactoryModule module, ServiceDependency dependency, android.content.Context context,
            ServiceReporter reporter, int kind) {
    }
}
