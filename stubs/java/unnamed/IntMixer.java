// Stand-in for an obfuscation arithmetic helper of the ads code: plain library internal.
package unnamed;

public final class IntMixer {
    public static String q(java.util.List lines) {
        return null;
    }

    public static int combine(int a, int b, int c, int d) {
        return 0;
    }

    public static Object mix(Class type, Object value) {
        return value;
    }

    /** A number after a prefix, e.g. "#" and 4 give "#4". */
    public static String format(int value, String prefix) {
        return prefix + value;
    }

    public static RuntimeException elementError(java.util.List list, int index) {
        return new IndexOutOfBoundsException("Index: " + index + ", Size: " + list.size());
    }
}
