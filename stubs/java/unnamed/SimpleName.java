// Stand-in for Jackson PropertyName (renamed): plain library internal.
package unnamed;

public class SimpleName {
    public SimpleName(String name, Object namespace) {
    }
}
