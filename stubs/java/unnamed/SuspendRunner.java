// Stand-in for a Kotlin suspend function body (renamed): plain library internal.
package unnamed;

public final class SuspendRunner {
    public static Object run(Object first, Object second, Object third, SuspendBase continuation) {
        return null;
    }
}
