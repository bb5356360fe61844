// Stand-in for the UMP SDK's JavaScript action handler.
package unnamed;

import java.util.concurrent.Executor;

public interface ActionHandler {
    Executor executor();

    void handleAction();
}
