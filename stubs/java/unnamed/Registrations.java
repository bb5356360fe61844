// Stand-in for a handler registry (origin unclear): plain library internal.
package unnamed;

public final class Registrations {
    public static void register(Object registration) {
    }

    public static Object withPriority(Object binding, int priority) {
        return binding;
    }

    public static Object entry(Class type, Object factory) {
        return factory;
    }
}
