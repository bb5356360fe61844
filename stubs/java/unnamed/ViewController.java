// Stand-in for a view animation controller (origin unclear): plain library internal.
package unnamed;

public class ViewController {
    public android.view.View view;
}
