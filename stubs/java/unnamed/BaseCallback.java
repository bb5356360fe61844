// Stand-in for a library callback marker (origin unclear): plain library internal.
package unnamed;

public interface BaseCallback {
}
