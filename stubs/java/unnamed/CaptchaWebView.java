// Stand-in for the hCaptcha SDK's web view.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class CaptchaWebView extends WebView {
    public CaptchaWebView(Context context) {
        super(context);
    }
}
