// Stand-in for a Kotlin value converter (renamed): plain library internal.
package unnamed;

public final class Converters {
    public static Object convert(Object source) {
        return source;
    }
}
