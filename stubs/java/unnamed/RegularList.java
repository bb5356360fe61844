// Stand-in for Guava RegularImmutableList (renamed): plain library internal.
package unnamed;

public final class RegularList {
    public static final java.util.List EMPTY = java.util.Collections.emptyList();
}
