// Stand-in for a Google Mobile Ads internal (obfuscated): loaded ad.
package unnamed;

public class nm4 {
    public yp5 a;
    public yp5 f;
    public yp5 g;

    public void b() {
    }
}
