// Stand-in for an SDK scheduler's task table access.
package unnamed;

public class TaskDao {
    public WorkTask find(String id) {
        return null;
    }

    public void save(WorkTask task) {
    }

    public void delete(WorkTask task) {
    }

    public void close() {
    }
}
