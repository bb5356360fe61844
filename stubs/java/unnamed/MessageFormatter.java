// Stand-in for a library message formatter.
package unnamed;

public final class MessageFormatter {
    public static String join(String prefix, String key, String suffix, Object value) {
        return null;
    }
}
