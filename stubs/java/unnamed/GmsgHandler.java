// Stand-in for a Google Mobile Ads GMSG handler and its listener, which holds the ad web view.
package unnamed;

public class GmsgHandler {
    public GmsgHandler listener;
    public Object adView;
}
