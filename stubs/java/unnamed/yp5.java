// Stand-in for a Google Mobile Ads internal (obfuscated): ad state.
package unnamed;

public class yp5 {
    public Object z;
    public Object b;
    public yp5 s;
}
