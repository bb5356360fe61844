// Stand-in for a Dagger-provided state option.
package unnamed;

public class StateOption {
}
