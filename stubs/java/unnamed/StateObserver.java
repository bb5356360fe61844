// Stand-in for AndroidX LifecycleEventObserver (renamed).
package unnamed;

public interface StateObserver {
    void onStateChanged(LifecycleSource source, LifecycleEvent event);
}
