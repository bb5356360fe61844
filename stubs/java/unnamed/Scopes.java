// Stand-in for kotlinx.coroutines' CoroutineScope factory (renamed).
package unnamed;

public final class Scopes {
    public static Object of(Object context) {
        return null;
    }
}
