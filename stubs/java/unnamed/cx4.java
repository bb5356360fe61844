// Stand-in for a Google Mobile Ads internal (obfuscated): ad component.
package unnamed;

public class cx4 {
    public Object z;
}
