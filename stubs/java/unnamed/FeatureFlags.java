// Stand-in for the Google Mobile Ads feature flags.
package unnamed;

public final class FeatureFlags {
    public static Object CASE_INSENSITIVE_AD_UNIT_REGEX;
}
