// Stand-in for a registered handler value (origin unclear): plain library internal.
package unnamed;

public class IndexValue {
    public IndexValue(int kind) {
    }
}
