// Stand-in for the Google Mobile Ads web view implementation.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class AdWebViewImpl extends WebView {
    public AdWebViewImpl(Context context) {
        super(context);
    }
}
