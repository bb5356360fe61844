// Stand-in for a Google Mobile Ads internal (obfuscated): ads log.
package unnamed;

public class p06 {
    public static void c(String message, Throwable error) {
    }

    public static void g(String message) {
    }

    public static void h(String message, Throwable error) {
    }

    public static void j(String message) {
    }
}
