// Stand-in for Google Mobile Ads' queued preloaded ad.
package unnamed;

public class QueuedEntry {
    public QueuedEntry(Object ad, Clock clock, double weight, int priority) {
    }

    public long delayMillis() {
        return 0;
    }
}
