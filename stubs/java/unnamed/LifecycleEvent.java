// Stand-in for AndroidX Lifecycle.Event (renamed).
package unnamed;

public enum LifecycleEvent {
    ON_PAUSE, ON_START, ON_STOP, ON_DESTROY
}
