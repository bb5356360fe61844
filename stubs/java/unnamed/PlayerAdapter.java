// Stand-in for Google Mobile Ads' ExoPlayer adapter.
package unnamed;

public class PlayerAdapter {
    public AbstractSafeBrowsingAuditRunnable eventReporter;
}
