// Stand-in for a library status tracker: plain library internal.
package unnamed;

public class StatusTracker {
    public void setStatus(int status) {
    }
}
