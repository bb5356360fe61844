// Stand-in for Google Mobile Ads' feature flag.
package unnamed;

public class FeatureFlag {
}
