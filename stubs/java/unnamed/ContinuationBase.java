// Stand-in for Kotlin's ContinuationImpl (renamed).
package unnamed;

public abstract class ContinuationBase {
    public ContinuationBase(ContinuationBase parent) {
    }

    public ContinuationBase(Resumable completion, ExecutionContext context) {
    }

    public Object continueWith(Object result) {
        return null;
    }

    public Object invokeSuspend(Object result) {
        return null;
    }
}
