// Stand-in for Guava ImmutableList as used by ExoPlayer (renamed): plain library internal.
package unnamed;

public final class ValueList {
    public static ValueList of(int a, int b, int c, int d, int e, int f, Integer[] rest) {
        return new ValueList();
    }

    public static ValueList ofArray(Object[] values, int count) {
        return new ValueList();
    }
}
