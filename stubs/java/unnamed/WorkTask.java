// Stand-in for an SDK scheduler's persisted task.
package unnamed;

public class WorkTask {
    public static final String KEY_PARENT_ID = "parent_id";
    public static final String KEY_TASK_ID = "task_id";
    public static final String KEY_RESCHEDULE = "reschedule";
    public String id;
    public String name;
    public Class workerClass;
    public TaskData data;
    public long interval;
    public long initialDelay;
    public long cancelledAt;
    public long lastRunTime;
    public int scheduleId;
    public int runCount;
    public TaskState state;

    public WorkTask(Class workerClass) {
        this.workerClass = workerClass;
    }

    public boolean isPeriodic() {
        return interval > 0;
    }
}
