// Stand-in for a Google Mobile Ads internal (obfuscated): interstitial ad component.
package unnamed;

public class qi4 {
    public Object b;
    public Object c;
    public ps1 j;
    public ps1 n;
}
