// Stand-in for firebase-common's CustomThreadFactory: priority and StrictMode policy for its threads.
package unnamed;

import android.os.StrictMode;

public class PriorityThreadFactory {
    public int priority;
    public StrictMode.ThreadPolicy policy;
}
