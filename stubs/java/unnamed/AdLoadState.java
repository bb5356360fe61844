// Stand-in for the Google Mobile Ads preloaded-ads state.
package unnamed;

import java.util.function.Supplier;

public class AdLoadState {
    public String adUnitId;
    public Supplier currentAd;
    public AdEventInfo eventInfo;
    public EventReporter eventReporter;
    public RemoteProxy exhaustedCallback;
    public RemoteProxy exhaustedListener;

    public int availableCount() {
        return 0;
    }

    public void begin() {
    }

    public String describe() {
        return null;
    }

    public void finish() {
    }

    public void update() {
    }

    public static class EventReporter {
        public void logEvent(String event, String key, long time, int count, int extra, Object info, AdEventInfo eventInfo, String description) {
        }
    }
}
