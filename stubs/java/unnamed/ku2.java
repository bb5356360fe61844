// Stand-in for a Google Mobile Ads internal (obfuscated): holder.
package unnamed;

public class ku2 {
    public Object A;

    public Object j_2() {
        return null;
    }
}
