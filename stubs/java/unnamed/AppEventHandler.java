// Stand-in for the Google Mobile Ads IAppEventListener interface.
package unnamed;

public interface AppEventHandler {
    void onAppEvent(String name, String data);
}
