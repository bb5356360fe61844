// Stand-in for a library marker constants holder.
package unnamed;

public final class Markers {
    public static final Object DEFAULT = new Object();
}
