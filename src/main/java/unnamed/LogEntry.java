package unnamed;

/** One chunk of log text from the VPN core. */
public final class LogEntry {
    public String text;
    public String tag = "";

    public LogEntry() {
    }

    public LogEntry(String text) {
        this.text = text;
    }
}
