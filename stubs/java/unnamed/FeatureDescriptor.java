// Stand-in for a Google Mobile Ads feature flag descriptor: plain library internal.
package unnamed;

public class FeatureDescriptor {
    public FeatureDescriptor(String name, int version, long value, boolean enabled) {
    }
}
