// Stand-in for a Google Mobile Ads internal (obfuscated): rewarded ad request.
package unnamed;

public class if5 {
    public if5 b() {
        return this;
    }

    public an4 zza() {
        return new an4();
    }
}
