// Stand-in for Guava's MoreObjects.ToStringHelper.ValueHolder.
package unnamed;

public class ValueNode {
    public final int kind;
    public Object next;
    public Object value;

    public ValueNode(int kind, boolean unused) {
        this.kind = kind;
    }
}
