// Stand-in for a library cached item keyed by longs.
package unnamed;

public class CachedItem {
    public long[] keys = new long[0];
}
