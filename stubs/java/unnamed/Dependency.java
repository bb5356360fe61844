// Stand-in for a dependency-injection dependency.
package unnamed;

public class Dependency {
}
