// Stand-in for shrunken library capacity arithmetic.
package unnamed;

public final class CapacityMath {
    public static int plus(int base, int extra, String s) {
        return base + extra + s.length();
    }
}
