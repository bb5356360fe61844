/*
 * Callback for reporting a task's progress and its completion.
 */
package unnamed;

public interface StateListener {
    void onProgress(int progress);

    void onFinished();
}
