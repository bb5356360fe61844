// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): retry configuration.
package unnamed;

public class bc7 {
    public int a;
    public boolean d;
}
