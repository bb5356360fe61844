/*
 * A two-step continuation: the first resume invokes the suspend block with the completion and with
 * itself as its continuation, a second resume passes the result through, and any later resume
 * fails with an already-completed error.
 */
package unnamed;

/**
 * Runs a two-argument suspend block once, passing it the completion.
 */
public final class
	CoroutineBody
	extends
		ContinuationBase
{
	/**
	 * 0 before the block runs, 1 after it has been invoked, 2 once the final result has been
	 * returned.
	 */
	public int label;
	public final SuspendBlock coroutineStateMachine;
	public final Resumable coroutine;
	
	public CoroutineBody(
			Resumable next,
			final ExecutionContext context,
			SuspendBlock coroutineStateMachine,
			Resumable completion)
				{
					super(next,context);
					this.coroutineStateMachine = coroutineStateMachine;
					this.coroutine = completion;
					}
	
	@Override
	public final Object invokeSuspend(Object result)
	{
		
		switch(this.label)
		{
		case 0:
			this.label = 1;
			// A failure delivered on resume is rethrown before the block is invoked.
			ResultChecks.throwOnFailure(result);
			TypeChecks.checkFunctionArity(2,this.coroutineStateMachine);
			return this.coroutineStateMachine
				.invoke(this.coroutine,this);
		case 1:
			this.label = 2;
			ResultChecks.throwOnFailure(result);
			return result;
		default:
			StateErrors.fail("This coroutine had already completed");
			break;
		}
		
		return null;
	}
}
