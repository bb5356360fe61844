// Stand-in for work-runtime's WorkManagerTaskExecutor; runs tasks at once.
package unnamed;

public class WorkTaskExecutor implements BackgroundExecutor {
    public void execute(Runnable runnable) {
        runnable.run();
    }
}
