// Stand-in for a Google Mobile Ads internal (obfuscated): ad error mapper.
package unnamed;

public class x86 {
    public static h05 b(Throwable error, Object request) {
        return new h05();
    }
}
