// Stand-in for a Google Mobile Ads overlay listener.
package unnamed;

public interface OverlayListener {
}
