// Stand-in for Google Mobile Ads' flag store; every flag reads false.
package unnamed;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();
    public final Flags flags = new Flags();

    public static class Flags {
        public Object get(FlagKey key) {
            return key.defaultValue;
        }
    }
}
