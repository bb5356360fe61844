// Stand-in for Google Mobile Ads' CSI parameter configuration (merge rules per parameter).
package unnamed;

import java.util.HashMap;

public final class SessionConfigSource {
    public final HashMap mergers = new HashMap();

    public SettingsData getSettings() {
        return new SettingsData();
    }

    public static class SettingsData {
        public final SessionSettingsData sessionSettings = new SessionSettingsData();
    }

    public static class SessionSettingsData {
        public int maxEvents = 8;
    }
}
