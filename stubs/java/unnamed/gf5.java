// Stand-in for a Google Mobile Ads internal (obfuscated): rewarded ad listener.
package unnamed;

public class gf5 {
    public void I(h05 error) {
    }

    public void q() {
    }
}
