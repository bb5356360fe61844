// Stand-in for shrunken library helpers (capacity sums, status code names).
package unnamed;

public final class StaticHelpers {
    public static int sumCapacity(int a, int b) {
        return a + b;
    }

    public static String describeCode(int code) {
        return String.valueOf(code);
    }
}
