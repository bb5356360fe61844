// Stand-in for a Google Mobile Ads internal (obfuscated): app open ad listener.
package unnamed;

public class ae5 {
    public void I(h05 error) {
    }
}
