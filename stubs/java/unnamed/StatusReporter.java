// Stand-in for a Google Mobile Ads status reporter.
package unnamed;

public class StatusReporter {
    public void report(String requestId, String state, boolean inContainer) {
    }
}
