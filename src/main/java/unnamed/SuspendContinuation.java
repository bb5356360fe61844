/*
 * Continuation frame that stores the resumed result in its result field and re-enters
 * SuspendRunner.run with itself.
 */
package unnamed;

public final class SuspendContinuation extends SuspendBase {
    public Object result;
    public Throwable failure;
    public int state;

    public SuspendContinuation(ResumeTarget completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of state and keeps the lower bits, then passes this frame with three
        // null arguments.
        this.state |= Integer.MIN_VALUE;
        return SuspendRunner.run(null, null, null, this);
    }
}
