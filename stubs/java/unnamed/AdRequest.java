// Stand-in for Google Mobile Ads' ServerSideVerificationOptions: the user id and custom data sent with a reward.
package unnamed;

public class AdRequest {
    public final String userId;
    public final String customData;

    public AdRequest(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    // Members used by the GMA response delivery (BackgroundTask kind 15).
    public final Object lock = new Object();
    public AdErrorListener errorListener;

    public void deliverResponse(Object response) {
    }

    public void addMarker(String marker) {
    }

    public void finish(String marker) {
    }
}
