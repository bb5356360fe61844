// Stand-in for a runtime helper that throws library errors.
package unnamed;

public final class Errors {
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static RuntimeException forValue(Object value) {
        return new IllegalStateException(String.valueOf(value));
    }
}
