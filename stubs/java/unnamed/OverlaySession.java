// Stand-in for a Google Mobile Ads overlay session: its pending overlay and web view.
package unnamed;

public class OverlaySession {
    public PendingOverlay pendingOverlay;
    public AdWebView webView;
}
