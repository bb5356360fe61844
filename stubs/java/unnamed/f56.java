// Stand-in for a Google Mobile Ads ping delivery internal (obfuscated): listening scheduled executor.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public class f56 implements Executor {
    public ScheduledExecutorService A = new ScheduledThreadPoolExecutor(1);

    public Object d(qj5 task) {
        return null;
    }

    @Override
    public void execute(Runnable command) {
    }
}
