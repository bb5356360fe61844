// Stand-in for AndroidX WindowInsetsCompat (renamed): plain library internal.
package unnamed;

public class InsetsSnapshot {
    public static InsetsSnapshot fromWindowInsets(android.view.WindowInsets insets, android.view.View view) {
        return new InsetsSnapshot();
    }

    public android.view.WindowInsets toWindowInsets() {
        return null;
    }
}
