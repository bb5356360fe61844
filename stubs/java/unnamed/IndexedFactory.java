// Stand-in for a registered handler factory (origin unclear): plain library internal.
package unnamed;

public class IndexedFactory {
    public IndexedFactory(int kind) {
    }
}
