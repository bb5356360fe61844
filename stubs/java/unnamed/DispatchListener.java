// Stand-in for Google Mobile Ads' dispatch listener.
package unnamed;

public interface DispatchListener {
}
