// Stand-in for a Google Mobile Ads internal (obfuscated): ad component.
package unnamed;

public class zi4 {
    public ps1 n;

    public an4 zza() {
        return null;
    }
}
