package unnamed;

/** Counters of the running session: its length in seconds and the bytes in and out. */
public final class ConnectionSnapshot {
    public int durationSeconds;
    public long bytesIn;
    public long bytesOut;
}
