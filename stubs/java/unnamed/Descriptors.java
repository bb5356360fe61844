// Stand-in for firebase-encoders' FieldDescriptor builder helpers (renamed): bind a property, set its tag, register.
package unnamed;

public final class Descriptors {
    public static Object bind(Class type, Object property) {
        return property;
    }

    public static Object wrap(Object descriptor, int tag) {
        return descriptor;
    }

    public static void register(Object descriptor) {
    }
}
