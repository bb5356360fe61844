// Stand-in for Google Mobile Ads' JavaScript engine load callback.
package unnamed;

public interface EngineLoadCallback {
    void onEngineLoaded();
}
