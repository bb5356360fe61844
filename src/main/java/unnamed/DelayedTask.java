package unnamed;

/**
 * In mode 0 hands a mode-1 copy of itself to the owner's executor; in any other mode passes the
 * decremented first value and the second value to the owner.
 */
public final class DelayedTask implements Runnable {
    /**
     * Mode 0 only reposts itself through the owner's executor as mode 1; mode 1 does the actual
     * step.
     */
    public final int mode;
    public final TaskOwner owner;
    public final int first;
    public final int second;

    public DelayedTask(final TaskOwner owner, final int first, final int second, final int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                final DelayedTask delayedTask = new DelayedTask(this.owner, this.first, this.second, 1);
                this.owner.executor.execute(delayedTask);
                return;
            }
            default: {
                // The first value is passed one lower, for example 5 arrives as 4.
                this.owner.handleStep(this.first - 1, this.second);
                return;
            }
        }
    }
}
