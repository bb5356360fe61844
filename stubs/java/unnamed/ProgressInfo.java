// Stand-in for a library progress value (origin unclear): plain library internal.
package unnamed;

public class ProgressInfo {
}
