// Stand-in for Google Mobile Ads' click-signal helpers; URLs pass unchanged.
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.webkit.WebView;

import com.google.android.gms.internal.ads.zzbaq;

public class ClickSignalAppender {
    public Uri appendClickSignal(Uri uri, Context context, WebView view, Object activity) throws zzbaq {
        return uri;
    }

    public Uri addClickSignal(Uri uri, Context context, WebView view, Object activity) throws zzbaq {
        return uri;
    }

    public void handleClick(String url, Object a, Object b, Object c) {
    }
}
