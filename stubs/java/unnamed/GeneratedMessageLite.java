// Stand-in for protobuf-lite GeneratedMessageLite (another renamed copy of LiteMessage, hook v): plain library internal.
package unnamed;

public abstract class GeneratedMessageLite extends LiteMessage {
    public Object v(int method, GeneratedMessageLite message) {
        return null;
    }
}
