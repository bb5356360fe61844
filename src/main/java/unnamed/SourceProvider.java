/*
 * Supplies a value taken from a state holder's runner, chosen by kind.
 */
package unnamed;

public final class SourceProvider implements ValueSource {
    public final int kind;
    public final StateHolder source;

    public SourceProvider(StateHolder source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int k = this.kind;
        StateHolder src = this.source;
        switch (k) {
            case 0:
                TaskRunner taskExec = (TaskRunner) src.runner;
                // Kind 0 always yields an ExecutorTarget with the default config, using a new
                // DefaultTaskRunner when the holder has none.
                return taskExec != null ? new ExecutorTarget(taskExec, RunnerConfig.DEFAULT) : new ExecutorTarget(new DefaultTaskRunner(), RunnerConfig.DEFAULT);
            default:
                // Any other kind returns the runner itself, which may be null.
                return (TaskRunner) src.runner;
        }
    }
}
