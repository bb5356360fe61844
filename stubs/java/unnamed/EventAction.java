// Stand-in for a Google Mobile Ads event action.
package unnamed;

public class EventAction {
    public final int kind;
    public final Object listener;

    public EventAction(int kind, Object listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
