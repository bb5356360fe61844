// Stand-in for Google Mobile Ads' TaggingLibraryJsInterface state.
package unnamed;

import android.content.Context;
import android.webkit.WebView;

public class TaggingBridge {
    public WebView webView;
    public Context context;
    public ClickSignalAppender clickSignalAppender;
    public ClickSignalAppender signalHelper;
    public ClickSignalAppender clickHandler;
}
