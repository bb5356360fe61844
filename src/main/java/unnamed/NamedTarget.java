/*
 * Immutable pair that ties a name string to a TaskTarget.
 */
package unnamed;

public final class NamedTarget {

    public final String name;

    public final TaskTarget target;

    public NamedTarget(String name, TaskTarget target) {
        this.name = name;
        this.target = target;
    }
}
