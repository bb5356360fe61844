package unnamed;

/** Starts the connection listeners of a client screen (DispatchRunnable 20): the screen shows its state at once. */
public final class ConnectionHelper {
    public boolean started;

    public void startListeners(ActivityHelper helper) {
        started = true;
        helper.onStatusUpdate();
    }
}
