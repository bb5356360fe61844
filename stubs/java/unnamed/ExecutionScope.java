// Stand-in for a kotlinx.coroutines scope (renamed).
package unnamed;

public class ExecutionScope {
}
