// Stand-in for a library cleanup task (stops a service start id).
package unnamed;

public interface CleanupTask {
    void stopService();
}
