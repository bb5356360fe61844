// Stand-in for a Kotlin lazy value state (renamed): plain library internal.
package unnamed;

public class OwnerState {
    public Object value;
}
