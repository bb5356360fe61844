// Stand-in for an SDK scheduler's completion callback.
package unnamed;

public interface TaskCallback {
    void onComplete();
}
