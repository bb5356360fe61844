// Stand-in for Google Mobile Ads' video event listener.
package unnamed;

public interface VideoEventListener {
    void onEvent(String event, String... params);
}
