// Stand-in for a runtime string concatenation helper.
package unnamed;

public final class StringUtil {
    public static String concat(String a, String b) {
        return a + b;
    }
}
