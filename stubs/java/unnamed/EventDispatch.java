// Stand-in for Google Mobile Ads' event dispatch.
package unnamed;

public final class EventDispatch {
    public static void forward(EventSource source, EventData data, EventTarget target) {
    }
}
