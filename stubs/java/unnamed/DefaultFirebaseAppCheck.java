// Stand-in for Firebase DefaultFirebaseAppCheck: plain library internal.
package unnamed;

public class DefaultFirebaseAppCheck {
    public DefaultFirebaseAppCheck(yj0 app, Object provider, java.util.concurrent.Executor light, java.util.concurrent.Executor background,
            java.util.concurrent.Executor blocking, java.util.concurrent.ScheduledExecutorService scheduled) {
    }
}
