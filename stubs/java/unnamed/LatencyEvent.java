// Stand-in for Google Mobile Ads' CSI latency tick (time, name, previous tick).
package unnamed;

public final class LatencyEvent {
    public final long timestamp;
    public final String name;
    public final LatencyEvent previous;

    public LatencyEvent(long timestamp, String name, LatencyEvent previous) {
        this.timestamp = timestamp;
        this.name = name;
        this.previous = previous;
    }
}
