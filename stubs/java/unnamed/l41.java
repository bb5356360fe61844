// Stand-in for a Kotlin set-backed base (obfuscated): plain library internal.
package unnamed;

public abstract class l41 {
    public l41(java.util.Set set) {
    }

    public abstract void d();

    public void j1(Object value) {
    }
}
