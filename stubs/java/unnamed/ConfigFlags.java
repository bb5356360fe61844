// Stand-in for Google Mobile Ads' config flag definitions.
package unnamed;

public final class ConfigFlags {
    public static final ConfigFlag NETWORK_TIMEOUT = new ConfigFlag(60000);
}
