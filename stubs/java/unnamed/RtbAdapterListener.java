// Stand-in for a Google Mobile Ads mediation class (RtbAdapterListener).
package unnamed;

public class RtbAdapterListener {
}
