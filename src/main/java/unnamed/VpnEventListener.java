package unnamed;

/** Screens that follow the VPN service: log text, status events, and a replay once bound. */
public interface VpnEventListener {
    void onLogEntry(LogEntry logEntry);

    void onConnectionStatus(ConnectionStatus connectionStatus);

    void onReset();
}
