package unnamed;

/** The session's traffic counters shared between the screens (kept in MainHandlerHolder). */
public final class ConnectionStats {
    public long bytesIn;
    public long bytesOut;
    public long downloadTotal;
    public long uploadTotal;

    public synchronized void setBytesIn(long bytesIn) {
        this.bytesIn = bytesIn;
    }

    public synchronized void setBytesOut(long bytesOut) {
        this.bytesOut = bytesOut;
    }

    public synchronized void setDownloadTotal(long downloadTotal) {
        this.downloadTotal = downloadTotal;
    }

    public synchronized void setUploadTotal(long uploadTotal) {
        this.uploadTotal = uploadTotal;
    }

    public synchronized void reset() {
        bytesIn = bytesOut = downloadTotal = uploadTotal = 0;
    }
}
