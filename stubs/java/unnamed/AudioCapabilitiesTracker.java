// Stand-in for a media library's audio-capabilities tracker: plain library internal.
package unnamed;

public class AudioCapabilitiesTracker {
    public Object attributes;
    public Object routedDevice;

    public Object routingInfo() {
        return null;
    }

    public void onCapabilitiesChanged(Object capabilities) {
    }
}
