// Stand-in for Google Mobile Ads' page-text value callback.
package unnamed;

import android.webkit.ValueCallback;
import android.webkit.WebView;

public class TextValueCallback implements ValueCallback<String> {
    public TextValueCallback(BackgroundTask task, PageInfo info, WebView webView, boolean flag) {
    }

    @Override
    public void onReceiveValue(String value) {
    }
}
