// Stand-in for work-runtime's DelayedWorkTracker.
package unnamed;

public class DelayedWorkScheduler {
    public static final String TAG = "DelayedWorkTracker";
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(WorkSpecData... specs);
    }
}
