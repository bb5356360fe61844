// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): retry function.
package unnamed;

public class rj5 {
    public rj5(AdSignalHelper owner, int attempt, long delay, String url) {
    }
}
