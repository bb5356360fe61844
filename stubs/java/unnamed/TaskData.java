// Stand-in for an SDK scheduler's task input data.
package unnamed;

import java.util.Map;

public class TaskData {
    public final Map values;

    public TaskData(Map values, int kind) {
        this.values = values;
    }
}
