// Stand-in for kotlinx.coroutines' launch builder (renamed).
package unnamed;

public final class CoroutineLauncher {
    public static Object launch(Object scope, Object block) {
        return null;
    }
}
