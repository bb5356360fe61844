// Stand-in for a Google Mobile Ads mediation class (AdapterListener).
package unnamed;

public class AdapterListener {
}
