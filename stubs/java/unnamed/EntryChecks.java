// Stand-in for Guava's CollectPreconditions.checkEntryNotNull.
package unnamed;

public final class EntryChecks {
    public static void checkEntryNotNull(Object key, Object value) {
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }
}
