// Stand-in for a dependency-injection module.
package unnamed;

public class Module {
}
