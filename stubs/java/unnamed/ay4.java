// Stand-in for a Google Mobile Ads internal (obfuscated): ad loader.
package unnamed;

public class ay4 {
    public ay4(vs4 factory, Object extra, int kind) {
    }
}
