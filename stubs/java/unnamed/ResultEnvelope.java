// Stand-in for Google Mobile Ads' remote result envelope.
package unnamed;

public class ResultEnvelope {
    public Object unwrap() {
        return null;
    }
}
