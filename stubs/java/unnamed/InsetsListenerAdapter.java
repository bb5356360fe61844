// Stand-in for the AndroidX ViewCompat insets listener adapter (renamed): plain library internal.
package unnamed;

public class InsetsListenerAdapter implements android.view.View.OnApplyWindowInsetsListener {
    public InsetsListenerAdapter(android.view.View view, InsetsListener listener) {
    }

    @Override
    public android.view.WindowInsets onApplyWindowInsets(android.view.View view, android.view.WindowInsets insets) {
        return insets;
    }
}
