// Stand-in for a Google Mobile Ads internal (obfuscated): ad load listener.
package unnamed;

public class qu2 {
    public qu2(xf5 first, sf5 second, Object extra) {
    }
}
