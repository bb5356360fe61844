// Stand-in for a Dagger-bound SDK session state: plain library internal.
package unnamed;

public class SessionState {
}
