// Stand-in for play-services-tasks' Tasks.call runnable.
package unnamed;

import java.util.concurrent.Callable;

public class CallableTask implements Runnable {
    public CallableTask(Callable callable, TaskSource source, int kind, boolean flag) {
    }

    @Override
    public void run() {
    }
}
