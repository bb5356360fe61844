/*
 * Turns any failure into a normal resumption: the Throwable is dropped and the target is resumed
 * with VoidResult.INSTANCE.
 */
package unnamed;

public final class ErrorResumeCallback implements FailureCallback {
    public final ResumeTarget target;

    public ErrorResumeCallback(ResumeTarget target) {
        this.target = target;
    }

    @Override // unnamed.FailureCallback
    public final Object onFailure(Object obj) {
        // The cast requires obj to be a Throwable; any other type throws ClassCastException before
        // the target is resumed.
        Throwable error = (Throwable) obj;
        ResumeTarget target = this.target;
        VoidResult value = VoidResult.INSTANCE;
        target.resume(value);
        // The same instance passed to resume is returned to the caller.
        return value;
    }
}
