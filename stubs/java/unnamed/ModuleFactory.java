// Stand-in for a dependency-injection module factory.
package unnamed;

public class ModuleFactory {
    public ModuleFactory(Module module) {
    }
}
