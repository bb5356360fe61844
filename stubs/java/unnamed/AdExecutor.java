// Stand-in for a Google Mobile Ads executor; runs tasks at once.
package unnamed;

import java.util.concurrent.Executor;

public class AdExecutor implements Executor {
    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
