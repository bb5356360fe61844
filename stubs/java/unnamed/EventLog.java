// Stand-in for hCaptcha's user-journey log: a locked list of entries.
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public class EventLog {
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList entries = new ArrayList();
}
