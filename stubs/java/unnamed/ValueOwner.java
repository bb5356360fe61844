// Stand-in for a Kotlin lazy value owner (renamed): plain library internal.
package unnamed;

public class ValueOwner {
    public kotlin.Lazy state;
    public Object source;
}
