// Stand-in for a cached result entry (origin unclear): plain library internal.
package unnamed;

public class CacheEntry {
    public CacheEntry(Long time, String content, java.util.HashSet tags) {
    }
}
