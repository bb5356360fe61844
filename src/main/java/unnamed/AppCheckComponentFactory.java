/*
 * Builds a DefaultFirebaseAppCheck from a component container. The constructor stores four
 * Qualified keys. Each call to e fetches a yj0 with a, a vs0 provider with c, and four executors
 * with g. The first three executors are cast to Executor and the last to ScheduledExecutorService.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckComponentFactory implements ComponentFactory
{
    public final Qualified lightExecutor;
    public final Qualified backgroundExecutor;
    public final Qualified blockingExecutor;
    public final Qualified scheduledExecutor;
    
    public AppCheckComponentFactory(final Qualified lightExecutor, final Qualified backgroundExecutor, final Qualified blockingExecutor, final Qualified scheduledExecutor) {
        super();
        this.lightExecutor = lightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.scheduledExecutor = scheduledExecutor;
    }
    
    @Override
    public final Object e(final fl3 container) {
        // The keys are passed in the same order the constructor stored them, so each executor
        // lands in its matching parameter slot.
        return new DefaultFirebaseAppCheck((yj0)container.a(yj0.class), container.c(vs0.class), (Executor)container.g(this.lightExecutor), (Executor)container.g(this.backgroundExecutor), (Executor)container.g(this.blockingExecutor), (ScheduledExecutorService)container.g(this.scheduledExecutor));
    }
}
