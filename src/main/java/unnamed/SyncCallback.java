package unnamed;

/** Told when a settings sync has finished. */
public interface SyncCallback {
    void onSyncFinished();
}
