// Stand-in for the owner of a re-posted step (executor and step handler).
package unnamed;

import java.util.concurrent.Executor;

public class TaskOwner {
    public Executor executor;

    public void handleStep(int first, int second) {
    }
}
