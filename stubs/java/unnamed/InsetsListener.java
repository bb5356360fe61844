// Stand-in for AndroidX OnApplyWindowInsetsListener (renamed): plain library internal.
package unnamed;

public interface InsetsListener {
}
