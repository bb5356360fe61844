// Stand-in for kotlinx.coroutines' Job (renamed) as invokeOnCompletion's receiver.
package unnamed;

public class CompletionSource {
    public Registration register(boolean valueIncludesCancellation, Object handler) {
        return null;
    }
}
