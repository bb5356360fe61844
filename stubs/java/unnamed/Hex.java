// Stand-in for dx's Hex helper.
package unnamed;

public final class Hex {
    public static String b(int value) {
        return "";
    }

    public static String c(int value) {
        return "";
    }
}
