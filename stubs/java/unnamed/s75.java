// Stand-in for a Google Mobile Ads internal (obfuscated): component holder.
package unnamed;

public class s75 {
    public Object e;
}
