// Stand-in for a library's user-presence tracker: plain library internal.
package unnamed;

public class UserPresenceTracker {
    public boolean userPresent;
}
