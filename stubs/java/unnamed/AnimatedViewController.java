// Stand-in for an animated view controller (origin unclear): plain library internal.
package unnamed;

public class AnimatedViewController extends ViewController {
}
