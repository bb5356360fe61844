// Stand-in for Guava's MoreObjects.ToStringHelper.
package unnamed;

public class ToStringHelper {
    public final String className;
    public final ValueNode head = new ValueNode(0, false);
    public Object lastNode = head;

    public ToStringHelper(String className) {
        this.className = className;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(className).append('{');
        String sep = "";
        for (ValueNode n = (ValueNode) head.next; n != null; n = (ValueNode) n.next) {
            sb.append(sep).append(n.value);
            sep = ", ";
        }
        return sb.append('}').toString();
    }
}
