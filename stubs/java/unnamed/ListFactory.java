// Stand-in for Guava ImmutableList.asImmutableList (renamed): plain library internal.
package unnamed;

public final class ListFactory {
    public static java.util.List fromArray(Object[] elements, int count) {
        return java.util.Arrays.asList(elements).subList(0, count);
    }
}
