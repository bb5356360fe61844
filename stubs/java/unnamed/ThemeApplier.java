// Stand-in for a library theme applier.
package unnamed;

public class ThemeApplier {
    public static void apply(ThemeApplier applier) {
    }
}
