// Stand-in for an OM SDK ad session statement (renamed): plain library internal.
package unnamed;

public class WebViewBridge {
    public long createdAt;
    public int hierarchyState;
    public String sessionId;

    public android.webkit.WebView getWebView() {
        return null;
    }
}
