// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): buffered ping.
package unnamed;

public class nb0 {
    public nb0(int kind, long time, String payload, String url) {
    }
}
