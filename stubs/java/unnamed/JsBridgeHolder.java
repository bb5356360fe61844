// Stand-in for a Google Mobile Ads holder of a tagging bridge.
package unnamed;

public class JsBridgeHolder {
    public Object bridge;
}
