// Stand-in for a web-view SDK's JavaScript message channel.
package unnamed;

public class JSObject {
    public JSObject delegate;

    public void postMessage(String message) {
    }
}
