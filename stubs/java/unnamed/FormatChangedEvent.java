// Stand-in for an ExoPlayer analytics event.
package unnamed;

public class FormatChangedEvent {
    public FormatChangedEvent(EventTime time, LoadInfo info, MediaLoadData data) {
    }
}
