// Stand-in for a Google Mobile Ads internal (obfuscated): media content wrapper.
package unnamed;

public class eo2 {
    public eo2(Object content) {
    }
}
