// Stand-in for an SDK scheduler registry.
package unnamed;

import android.content.Context;

public class SchedulerRegistry {
    public Object scheduler;

    public static SchedulerRegistry getInstance(Context context) {
        return new SchedulerRegistry();
    }
}
