// Stand-in for flogger's LogData as its error path reads it.
package unnamed;

public class LogEvent {
    public long timestampNanos;
    public CallSite site;
}
