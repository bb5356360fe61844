// Stand-in for Google Mobile Ads' signal listener.
package unnamed;

public interface SignalListener {
}
