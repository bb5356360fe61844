// Stand-in for a Google Mobile Ads internal helper chosen by kind.
package unnamed;

public class KindedHandler {
    public KindedHandler(int kind) {
    }
}
