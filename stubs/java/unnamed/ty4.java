// Stand-in for a Google Mobile Ads internal (obfuscated): pending request slot.
package unnamed;

public class ty4 {
    public Object s;
}
