// Stand-in for a Dagger-provided shared state.
package unnamed;

public class SharedState {
}
