// Stand-in for a runtime helper mapping an enum's 1-based value to its ordinal.
package unnamed;

public final class EnumHelper {
    public static int ordinal(int value) {
        return value - 1;
    }
}
