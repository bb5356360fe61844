// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): token provider.
package unnamed;

public class ih4 {
    public ym6 c;
}
