// Stand-in for play-services-tasks' shared executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class SharedExecutor {
    public static final Executor INSTANCE = Executors.newCachedThreadPool();
}
