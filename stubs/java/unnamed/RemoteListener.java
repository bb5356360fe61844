// Stand-in for Google Mobile Ads' remote listener.
package unnamed;

public interface RemoteListener {
    void onResult(Object result);
}
