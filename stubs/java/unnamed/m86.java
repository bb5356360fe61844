// Stand-in for a Google Mobile Ads internal (obfuscated): ad error reporter.
package unnamed;

public class m86 {
    public static void a(Object code, Throwable error, String source) {
    }
}
