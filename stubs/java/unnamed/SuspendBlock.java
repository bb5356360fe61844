// Stand-in for a Kotlin suspend lambda (Function2, renamed).
package unnamed;

public class SuspendBlock {
    public Object invoke(Resumable completion, CoroutineBody continuation) {
        return null;
    }
}
