// Stand-in for a library session source (origin unclear): plain library internal.
package unnamed;

public class SessionSource {
    public long getStartTimeMillis() {
        return 0;
    }

    public long getElapsedMillis() {
        return 0;
    }

    public boolean isActive() {
        return false;
    }

    public long getSequenceNumber() {
        return 0;
    }
}
