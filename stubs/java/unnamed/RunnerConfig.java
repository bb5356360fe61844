// Stand-in for a task-runner config (origin unclear): plain library internal.
package unnamed;

public final class RunnerConfig {
    public static final java.util.concurrent.Executor DEFAULT = Runnable::run;
}
