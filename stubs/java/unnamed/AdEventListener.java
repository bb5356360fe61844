// Stand-in for a Google Mobile Ads event listener.
package unnamed;

public interface AdEventListener {
}
