// Stand-in for ExoPlayer's AnalyticsListener.EventTime.
package unnamed;

public class EventTime {
}
