// Stand-in for a Google Mobile Ads internal (obfuscated): GASS request message builder.
package unnamed;

public class fm3 {
    public void g(long value) {
    }

    public Object c() {
        return new xm3();
    }
}
