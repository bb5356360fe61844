// Stand-in for a Google Mobile Ads internal (obfuscated): ad listener set.
package unnamed;

public class cr4 {
    public Object z;
    public Object B;
    public Object C;
}
