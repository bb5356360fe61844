// Stand-in for Google Mobile Ads' CSI parameter merge rule; the default keeps the new value.
package unnamed;

public class ParamMerger {
    public static final ParamMerger DEFAULT = new ParamMerger();

    public String merge(String current, String value) {
        return value;
    }
}
