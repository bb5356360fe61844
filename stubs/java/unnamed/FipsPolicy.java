// Stand-in for Tink TinkFipsUtil algorithm check (renamed): plain library internal.
package unnamed;

public final class FipsPolicy {
    public static boolean allows(int algorithm) {
        return true;
    }
}
