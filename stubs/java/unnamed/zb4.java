// Stand-in for a Google Mobile Ads internal (obfuscated): signal callback.
package unnamed;

public class zb4 {
    public void v(String error) {
    }

    public void X3(Object query, Object extras, Object request) {
    }
}
