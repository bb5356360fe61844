// Stand-in for a Google Mobile Ads internal (obfuscated): app open ad request.
package unnamed;

public class ud5 {
    public ud5 a() {
        return this;
    }

    public an4 zza() {
        return new an4();
    }
}
