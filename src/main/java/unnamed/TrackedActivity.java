package unnamed;

/** A screen that shows the connection log; log changes are posted to its UI thread. */
public interface TrackedActivity {
    void runOnUiThread(Runnable action);
}
