// Stand-in for a Google Mobile Ads mediation class (MediationAdapter).
package unnamed;

public class MediationAdapter {
}
