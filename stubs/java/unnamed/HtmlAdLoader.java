// Stand-in for a Google Mobile Ads HTML loader.
package unnamed;

public class HtmlAdLoader {
    public AdWebView webView;
}
