// Stand-in for a library holder of a web view, its context and its hCaptcha bridge.
package unnamed;

import android.content.Context;

public class WebViewHolder {
    public CaptchaBridge bridge;
    public Context context;
    public android.webkit.WebView webView;
}
