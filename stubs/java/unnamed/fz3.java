// Stand-in for a Google Mobile Ads internal (obfuscated): native ad image wrapper.
package unnamed;

public class fz3 {
    public fz3(ez3 image) {
    }
}
