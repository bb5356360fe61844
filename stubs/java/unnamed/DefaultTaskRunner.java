// Stand-in for a default task runner of a Google SDK: plain library internal.
package unnamed;

public class DefaultTaskRunner {
}
