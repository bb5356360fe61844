// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): ping call.
package unnamed;

public class qj5 {
    public qj5(AdSignalHelper owner, String url, int kind) {
    }
}
