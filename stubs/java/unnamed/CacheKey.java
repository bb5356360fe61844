// Stand-in for a library cache key.
package unnamed;

public class CacheKey {
}
