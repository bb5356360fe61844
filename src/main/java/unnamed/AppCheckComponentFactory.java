package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckComponentFactory implements ey
{
    public final gt1 lightExecutor;
    public final gt1 backgroundExecutor;
    public final gt1 blockingExecutor;
    public final gt1 scheduledExecutor;
    
    public AppCheckComponentFactory(final gt1 lightExecutor, final gt1 backgroundExecutor, final gt1 blockingExecutor, final gt1 scheduledExecutor) {
        super();
        this.lightExecutor = lightExecutor;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.scheduledExecutor = scheduledExecutor;
    }
    
    @Override
    public final Object e(final fl3 container) {
        return new a80((yj0)container.a(yj0.class), container.c(vs0.class), (Executor)container.g(this.lightExecutor), (Executor)container.g(this.backgroundExecutor), (Executor)container.g(this.blockingExecutor), (ScheduledExecutorService)container.g(this.scheduledExecutor));
    }
}
