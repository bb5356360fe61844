// Stand-in for a media library's audio-device watcher: plain library internal.
package unnamed;

public class AudioDeviceWatcher {
    public void update() {
    }
}
