// Stand-in for a dependency-injection dependency factory.
package unnamed;

public class DependencyFactory {
    public DependencyFactory(Dependency dependency) {
    }
}
