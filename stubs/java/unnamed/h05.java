// Stand-in for a Google Mobile Ads internal (obfuscated): ad error.
package unnamed;

public class h05 {
    public Object s;
    public String z;
}
