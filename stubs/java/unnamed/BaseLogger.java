// Stand-in for mp4parser's Logger base (renamed).
package unnamed;

public abstract class BaseLogger {
    public abstract void logDebug(String message);
}
