// Stand-in for Kotlin ContinuationImpl (renamed): plain library internal.
package unnamed;

public abstract class SuspendBase {
    public final ResumeTarget completion;

    public SuspendBase(ResumeTarget completion) {
        this.completion = completion;
    }

    public abstract Object invokeSuspend(Object result);
}
