// Stand-in for a Google Mobile Ads internal (obfuscated): native ad component.
package unnamed;

public class bi4 {
    public ps1 k;
    public ps1 o;
}
