// Stand-in for androidx.lifecycle-process' ProcessLifecycleOwner counters.
package unnamed;

public class LifecycleTracker {
    public LifecycleDispatcher registry;
    public int pauseCount;
    public int stopCount;
    public boolean paused = true;
    public boolean stopped = true;
}
