// Stand-in for a Google Mobile Ads internal (obfuscated): ad request configuration.
package unnamed;

public class an4 {
    public Object l;
    public an4 f;

    public void o() {
    }
}
