// Stand-in for a dependency-injection module holder.
package unnamed;

public class ModuleHolder {
    public Object module;
}
