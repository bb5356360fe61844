// Stand-in for Google Mobile Ads constants.
package unnamed;

public final class AdConstants {
    public static final String DEFAULT_TAG = "Ads";
}
