// Stand-in for a handler binding helper (origin unclear): plain library internal.
package unnamed;

public final class Bindings {
    public static Object bind(Class type, Object value) {
        return value;
    }
}
