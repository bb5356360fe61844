// Stand-in for a library build-level holder.
package unnamed;

public final class BuildInfo {
    public static final int level = 0;
}
