// Stand-in for the Google Mobile Ads app-event listener.
package unnamed;

public class AppEventCallback {
    public void dispatchEvent(String name, String data) {
    }
}
