// Stand-in for an SDK scheduler's task database.
package unnamed;

import android.content.Context;

public class TaskDatabase {
    public static TaskDatabase getInstance(Context context) {
        return new TaskDatabase();
    }

    public TaskDao taskDao() {
        return new TaskDao();
    }
}
