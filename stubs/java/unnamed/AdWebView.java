// Stand-in for the Google Mobile Ads web view; it loads nothing.
package unnamed;

import android.webkit.ValueCallback;

public class AdWebView {
    public Object session;

    public void bindSession(Object session) {
        this.session = session;
    }

    public void loadData(String data, String mimeType, String encoding) {
    }

    public void evaluateScript(String script, ValueCallback callback) {
    }
}
