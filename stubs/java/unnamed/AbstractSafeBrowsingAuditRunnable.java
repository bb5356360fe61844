// Stand-in for a Google Mobile Ads event reporter.
package unnamed;

public class AbstractSafeBrowsingAuditRunnable {
    public void dispatchEvent(String event, String... keysAndValues) {
    }
}
