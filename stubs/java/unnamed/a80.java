// Stand-in for Firebase DefaultFirebaseAppCheck (obfuscated): plain library internal.
package unnamed;

public class a80 {
    public a80(yj0 app, Object provider, java.util.concurrent.Executor light, java.util.concurrent.Executor background,
            java.util.concurrent.Executor blocking, java.util.concurrent.ScheduledExecutorService scheduled) {
    }
}
