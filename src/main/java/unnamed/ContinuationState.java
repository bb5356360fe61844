package unnamed;

/**
 * Saved state of a suspended call into {@link SuspendOwner}.
 * <p>
 * Resuming stores the result, marks the state as resumed in {@code flags} and calls the owner again
 * with this state.
 */
public final class ContinuationState extends ContinuationBase {
    public SuspendOwner callbackHolder;
    public ExecutionScope contextHolder;
    public final SuspendOwner continuation;
    public ChainNode chainNode;
    public int flags;
    public Object result;
    
    public ContinuationState(final SuspendOwner continuation, final ContinuationBase parent) {
        super(parent);
        this.continuation = continuation;
    }
    
    @Override
    public final Object continueWith(final Object result) {
        this.result = result;
        // Setting the sign bit marks the state as resumed while leaving the lower flag bits
        // unchanged.
        this.flags |= Integer.MIN_VALUE;
        // The owner is called again with a null first argument; it continues from this saved
        // state.
        return this.continuation.execute(null, this);
    }
}
