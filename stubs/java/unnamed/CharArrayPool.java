// Stand-in for kotlinx-serialization's char array pool.
package unnamed;

import java.util.ArrayDeque;

public class CharArrayPool {
    public static final CharArrayPool INSTANCE = new CharArrayPool();
    public final ArrayDeque arrays = new ArrayDeque();
    public int totalSize;
}
