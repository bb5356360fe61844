// Stand-in for a Google Mobile Ads internal (obfuscated): ad component.
package unnamed;

public class li4 {
    public ps1 l;

    public an4 zza() {
        return null;
    }
}
