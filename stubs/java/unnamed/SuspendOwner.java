// Stand-in for a Kotlin suspend function's owner (renamed).
package unnamed;

public class SuspendOwner {
    public Object execute(Object arg, ContinuationState continuation) {
        return null;
    }
}
