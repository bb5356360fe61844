// Stand-in for a library completion handler.
package unnamed;

public class CompletionHandler {
    public CompletionHandler(int kind, Object target) {
    }

    public void complete(CompletionResult result, boolean success) {
    }
}
