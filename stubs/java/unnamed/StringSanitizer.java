// Stand-in for Crashlytics' KeysMap.sanitizeString: trims and cuts a value to a maximum length.
package unnamed;

public final class StringSanitizer {
    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String s = value.trim();
        return s.length() > maxLength ? s.substring(0, maxLength) : s;
    }
}
