// Stand-in for Google Mobile Ads' remote result callback.
package unnamed;

public interface HolderContract {
    void handleResult(ResultEnvelope envelope);
}
