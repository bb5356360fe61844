package unnamed;

/** Screens that follow the VPN service: log text, status events, and a replay once bound. */
public interface VpnEventListener {
    void onStateChanged(LogEntry logEntry);

    void onLogMessage(ConnectionStatus connectionStatus);

    void onReset();
}
