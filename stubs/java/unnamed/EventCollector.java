// Stand-in for ExoPlayer's analytics collector.
package unnamed;

public class EventCollector {
    public EventTime createEventTime() {
        return new EventTime();
    }

    public void dispatch(EventTime time, int event, Object payload) {
    }
}
