// Stand-in for protobuf-lite GeneratedMessageLite.Builder (renamed): plain library internal.
package unnamed;

public class AbstractRequest {
    public Object instance;

    public AbstractRequest(DefaultMessage defaults) {
        this.instance = defaults;
    }

    public void copyOnWrite() {
    }
}
