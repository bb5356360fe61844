// Stand-in for a Google Mobile Ads flag key with its default.
package unnamed;

public class FlagKey {
    public final Object defaultValue;

    public FlagKey(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
