// Stand-in for a Google Mobile Ads internal (obfuscated): ad loader factory.
package unnamed;

public class vs4 {
    public vs4(cx4 component, sf5 second) {
    }
}
