// Stand-in for a Google Mobile Ads word table: plain library internal.
package unnamed;

public final class WordTable {
    public static int lookup(String word) {
        return 0;
    }
}
