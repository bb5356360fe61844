// Stand-in for Google Mobile Ads' CSI latency report (event deltas and event times).
package unnamed;

public final class LatencyReport {
    public final String deltas;
    public final String times;

    public LatencyReport(String deltas, String times) {
        this.deltas = deltas;
        this.times = times;
    }
}
