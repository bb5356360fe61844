// Stand-in for gms measurement's trigger flags: plain library internal.
package unnamed;

public final class TriggerFlags {
    public static Object get() {
        return null;
    }
}
