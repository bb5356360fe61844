// Stand-in for a Google Mobile Ads internal listener base (obfuscated).
package unnamed;

public abstract class xr4 {
    public abstract void n0(h05 event);
}
