// Stand-in for Firebase Sessions' initializer coroutine block (renamed).
package unnamed;

public class CoroutineBlock {
    public CoroutineBlock(FirebaseSessionsInitializer owner, SessionLifecycleCallbacks callbacks, Object continuation, int kind) {
    }
}
