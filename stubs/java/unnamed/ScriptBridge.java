// Stand-in for the OM SDK JavaScript bridge (renamed): plain library internal.
package unnamed;

public class ScriptBridge {
    public static final ScriptBridge INSTANCE = new ScriptBridge();

    public void call(android.webkit.WebView webView, String method, Object value, Object sessionId) {
    }
}
