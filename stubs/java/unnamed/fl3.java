// Stand-in for Firebase ComponentContainer (obfuscated; the ads loader state shares the name): plain library internal.
package unnamed;

public class fl3 {
    public Object z;
    public Object B;
    public Object C;

    public Object a(Class type) {
        return null;
    }

    public Object c(Class type) {
        return null;
    }

    public Object g(Qualified qualified) {
        return null;
    }
}
