// Stand-in for a library task base (origin unclear): plain library internal.
package unnamed;

public class AbstractTask {
}
