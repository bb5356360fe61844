// Stand-in for UMP's action callable.
package unnamed;

import java.util.concurrent.Callable;

import org.json.JSONObject;

public class TaskCallable implements Callable {
    public TaskCallable(ActionHandler handler, String action, JSONObject args, int kind) {
    }

    @Override
    public Object call() {
        return Boolean.FALSE;
    }
}
