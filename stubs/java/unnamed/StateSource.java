// Stand-in for a Dagger-provided state source.
package unnamed;

public class StateSource {
}
