package unnamed;

/** Callback of the speed sampler; kind 17 puts the sampled totals into the shared ConnectionStats. */
public final class HelperCallback {
    public final int kind;

    public HelperCallback(int kind) {
        this.kind = kind;
    }

    public void onSample(ConnectionSnapshot snapshot) {
        if (kind == 17 && snapshot != null) {
            MainHandlerHolder holder = MainHandlerHolder.getInstance();
            synchronized (holder) {
                ConnectionStats stats = (ConnectionStats) holder.stats;
                stats.setDownloadTotal(snapshot.bytesIn);
                stats.setUploadTotal(snapshot.bytesOut);
            }
        }
    }
}
