// Stand-in for Google Mobile Ads' flag service (flags read as their defaults).
package unnamed;

public final class FlagServices {
    public static final FlagServices INSTANCE = new FlagServices();
    public final FlagValues flags = new FlagValues();

    public static final class FlagValues {
        public Object read(ConfigFlag flag) {
            return flag.defaultValue;
        }
    }
}
