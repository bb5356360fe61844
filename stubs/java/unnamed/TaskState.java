// Stand-in for an SDK scheduler's task states.
package unnamed;

public enum TaskState {
    ENQUEUED, RUNNING
}
