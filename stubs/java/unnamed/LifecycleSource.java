// Stand-in for AndroidX LifecycleOwner (renamed).
package unnamed;

public class LifecycleSource {
}
