// Stand-in for a Google Mobile Ads event-emitter listener call.
package unnamed;

public interface ListenerNotifier {
    void dispatch(Object listener);
}
