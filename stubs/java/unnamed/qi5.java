// Stand-in for a Google Mobile Ads internal (obfuscated): ad load reporter.
package unnamed;

public class qi5 {
    public void b(Object report) {
    }
}
