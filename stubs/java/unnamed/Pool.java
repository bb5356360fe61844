// Stand-in for a simple object pool (androidx.core Pools.SimplePool role): plain library internal.
package unnamed;

public class Pool {
    public Pool() {
    }

    public Pool(int capacity) {
    }

    public Object poll() {
        return null;
    }
}
