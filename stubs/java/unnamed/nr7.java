// Stand-in for a precondition helper (obfuscated).
package unnamed;

public class nr7 {
    public static void b(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
