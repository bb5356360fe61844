// Stand-in for Play Core's in-app update session: plain library internal.
package unnamed;

public class UpdateSession {
    public Object pendingCompletion;
}
