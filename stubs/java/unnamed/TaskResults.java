// Stand-in for Play services' Tasks.forException.
package unnamed;

public final class TaskResults {
    public static ScanTask forException(Exception e) {
        return new ScanTask(null, e);
    }

    public static PendingTask completed(Object value) {
        return new PendingTask();
    }

    public static TaskHandle forValue(Object value) {
        return new TaskHandle();
    }

    public static TaskHandle whenAllDone(java.util.List tasks) {
        return new TaskHandle();
    }
}
