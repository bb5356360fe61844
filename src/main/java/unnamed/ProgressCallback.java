/*
 * A callback with optional start and finish hooks, each given progress info, which do nothing by
 * default.
 */
package unnamed;

public interface ProgressCallback extends BaseCallback {
    default void onStart(final ProgressInfo progress) {
    }

    default void onFinish(final ProgressInfo progress) {
    }
}
