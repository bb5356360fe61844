// Stand-in for kotlinx-serialization's pool limits.
package unnamed;

public final class PoolConfig {
    public static final int maxChars = 1048576;
}
