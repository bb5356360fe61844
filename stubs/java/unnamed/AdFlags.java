// Stand-in for Google Mobile Ads flag keys.
package unnamed;

public final class AdFlags {
    public static final FlagKey USE_CLICK_SIGNAL_APPENDER = new FlagKey(Boolean.FALSE);
    public static final FlagKey FULL_ATTRIBUTION_REPORTING = new FlagKey(Boolean.FALSE);
}
