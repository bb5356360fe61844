// Stand-in for the Google Mobile Ads web view client.
package unnamed;

import android.net.Uri;

public class AdWebViewClient {
    public void handleGmsg(Uri uri) {
    }
}
