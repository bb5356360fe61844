// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): offline ping buffer.
package unnamed;

public class sj5 {
    public v45 a;
}
