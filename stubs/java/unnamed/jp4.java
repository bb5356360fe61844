// Stand-in for a Google Mobile Ads internal (obfuscated): ad failure listener.
package unnamed;

public class jp4 {
    public void I(h05 error) {
    }
}
