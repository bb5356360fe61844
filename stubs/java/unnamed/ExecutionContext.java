// Stand-in for Kotlin's CoroutineContext (renamed).
package unnamed;

public class ExecutionContext {
}
