// Stand-in for Google Mobile Ads' metric event.
package unnamed;

public class MetricEvent {
    public void put(String key, String value) {
    }

    public void report() {
    }
}
