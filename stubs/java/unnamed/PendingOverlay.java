// Stand-in for a Google Mobile Ads pending overlay.
package unnamed;

public class PendingOverlay {
}
