// Stand-in for a protobuf-lite generated message (renamed).
package unnamed;

public class SettingsMessage {
    public static SettingsMessage getDefaultInstance() {
        return null;
    }
}
