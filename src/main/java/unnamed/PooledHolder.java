/*
 * Reusable holder: obtain takes one from a shared static pool, or creates a new one when the pool
 * returns null.
 */
package unnamed;

public final class PooledHolder {
    public ChunkBuffer primaryBuffer;
    public ChunkBuffer secondaryBuffer;
    public int state;
    public static final Pool pool = new Pool(20);

    public static PooledHolder obtain() {
        PooledHolder holder = (PooledHolder) pool.poll();
        return holder == null ? new PooledHolder() : holder;
    }
}
