// Stand-in for a Dagger-built state service.
package unnamed;

public class StateService {
    public StateService(SharedState state, StateOption option) {
    }
}
