// Stand-in for a library task target.
package unnamed;

public class TaskTarget {
}
