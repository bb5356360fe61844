// Stand-in for a handler chain helper (origin unclear): plain library internal.
package unnamed;

public final class TypeChains {
    public static Object append(Object chain, int index) {
        return chain;
    }

    public static void complete(Object chain) {
    }
}
