// Stand-in for a Google Mobile Ads view-state reporter.
package unnamed;

public class ViewStateReporter {
    public AdInfo adInfo;
    public StatusReporter reporter;
    public AdViewState viewState;
}
