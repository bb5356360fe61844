// Stand-in for a Google Mobile Ads hasher base: plain library internal.
package unnamed;

public class HasherBase {
    public final Object backend = new Object();

    public HasherBase(int kind) {
    }

    public java.security.MessageDigest getDigest() {
        return null;
    }
}
