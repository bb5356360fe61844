// Stand-in for the Google Mobile Ads web view core.
package unnamed;

public class AdWebViewCore {
    public AdWebViewClient webViewClient;
}
