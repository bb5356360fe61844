// Stand-in for a dependency-injection source.
package unnamed;

public interface DependencySource {
    Object get();
}
