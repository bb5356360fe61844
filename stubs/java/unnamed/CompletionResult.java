// Stand-in for a library completion result.
package unnamed;

public class CompletionResult {
}
