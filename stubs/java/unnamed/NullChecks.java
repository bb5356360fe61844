// Stand-in for an ML Kit Preconditions helper (renamed): plain library internal.
package unnamed;

public final class NullChecks {
    public static Object checkNotNull(Object value) {
        return value;
    }
}
