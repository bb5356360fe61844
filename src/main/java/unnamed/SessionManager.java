/*
 * Holds the context, three component providers given at construction, and session-wide mutable
 * state: an int state starting at 0, listeners, a lock object and a pending operation starting
 * null.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class SessionManager {
    public final Context context;
    public final ComponentProvider cacheStore;
    public final ComponentProvider requestQueue;
    public final ComponentProvider eventLogger;

    public volatile int state = 0;
    /**
     * Copy-on-write lets listeners be iterated over a snapshot while others are added or removed.
     */
    public final CopyOnWriteArrayList listeners = new CopyOnWriteArrayList<>();
    public final Object lock = new Object();
    /**
     * Volatile, like state, so a write is seen by other threads without taking lock.
     */
    public volatile PendingOperation pending = null;

    public SessionManager(
            Context context,
            ComponentProvider cacheStore,
            ComponentProvider requestQueue,
            ComponentProvider eventLogger
    ) {
        this.context = context;
        this.cacheStore = cacheStore;
        this.requestQueue = requestQueue;
        this.eventLogger = eventLogger;
    }

}
