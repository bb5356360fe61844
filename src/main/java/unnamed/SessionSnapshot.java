/*
 * Captures a session's state in one immutable object. The timing, activity and sequence values are
 * read from the source once at construction, so later changes to the source do not show up here;
 * the other objects are kept by reference.
 */
package unnamed;

public final class SessionSnapshot {

    public final SessionRequest request;

    public final SessionResponse response;
    public final SessionMetrics metrics;
    public final SessionSettings settings;
    public final SessionConnection connection;
    public final long startTimeMillis;
    public final SessionListener listener;
    public final long elapsedMillis;
    public final long createdAtMillis;
    public final boolean active;
    public final long sequenceNumber;

    public SessionSnapshot(SessionRequest request, SessionResponse response, SessionMetrics metrics, SessionSettings settings, SessionConnection connection, SessionListener listener, SessionSource source) {
        this.request = request;
        this.response = response;
        this.metrics = metrics;
        this.settings = settings;
        this.connection = connection;
        this.startTimeMillis = source.getStartTimeMillis();
        this.listener = listener;
        this.elapsedMillis = source.getElapsedMillis();
        // Wall-clock time when this snapshot was taken, independent of the source's own start
        // time.
        this.createdAtMillis = System.currentTimeMillis();
        this.active = source.isActive();
        this.sequenceNumber = source.getSequenceNumber();
    }
}
