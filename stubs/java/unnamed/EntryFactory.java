// Stand-in for a registered handler factory (origin unclear): plain library internal.
package unnamed;

public class EntryFactory {
    public EntryFactory(int kind) {
    }
}
