// Stand-in for material BaseProgressIndicator (not in material 1.2.1): plain library internal.
package unnamed;

public class ProgressIndicator extends android.widget.ProgressBar {
    public int showDelay;

    public ProgressIndicator(android.content.Context context) {
        super(context);
    }
}
