// Stand-in for a library animation spec.
package unnamed;

public class AnimationSpec {
}
