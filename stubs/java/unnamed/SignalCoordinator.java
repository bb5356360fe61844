// Stand-in for Google Mobile Ads' signal coordinator.
package unnamed;

public class SignalCoordinator {
    public static void deliver(SignalCoordinator coordinator, SignalPayload payload, SignalListener listener) {
    }

    public static void dispatch(SignalCoordinator coordinator, DispatchRequest request, DispatchListener listener) {
    }
}
