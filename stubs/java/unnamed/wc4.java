// Stand-in for a Google Mobile Ads internal (obfuscated): request callback.
package unnamed;

public class wc4 {
    public void c(Object request) {
    }
}
