// Stand-in for the protobuf-lite MethodToInvoke ordinal mapping: plain library internal.
package unnamed;

public final class Ordinals {
    public static int toIndex(int method) {
        return method - 1;
    }
}
