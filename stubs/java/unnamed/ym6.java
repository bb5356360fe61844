// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): token signer.
package unnamed;

public class ym6 {
    public byte[] b() {
        return new byte[0];
    }
}
