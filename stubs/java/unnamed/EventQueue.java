// Stand-in for a Google Mobile Ads event queue; events are dropped.
package unnamed;

public class EventQueue {
    public void post(int event, EventAction action) {
    }

    public void flush() {
    }
}
