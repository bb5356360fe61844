// Stand-in for a library session operation (origin unclear): plain library internal.
package unnamed;

public class PendingOperation {
}
