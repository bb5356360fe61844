// Stand-in for the OM SDK ad session registry (renamed): plain library internal.
package unnamed;

public class SessionRegistry {
    public static SessionRegistry instance;
    public final java.util.Collection allSessions = new java.util.ArrayList();
    public final java.util.Collection activeSessions = new java.util.ArrayList();
}
