// Stand-in for a Google Mobile Ads internal (obfuscated): ad load listener.
package unnamed;

public class y85 {
    public void l(nm4 ad) {
    }

    public void zza_4() {
    }
}
