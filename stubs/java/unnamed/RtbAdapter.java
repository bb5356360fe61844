// Stand-in for a Google Mobile Ads mediation class (RtbAdapter).
package unnamed;

public class RtbAdapter {
}
