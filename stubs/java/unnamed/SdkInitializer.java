// Stand-in for Google Mobile Ads' SDK initializer.
package unnamed;

public class SdkInitializer {
    public Metrics metrics = new Metrics();

    public static class Metrics {
        public MetricEvent newEvent() {
            return new MetricEvent();
        }
    }
}
