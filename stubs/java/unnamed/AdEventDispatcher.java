// Stand-in for a Google Mobile Ads event dispatcher.
package unnamed;

public class AdEventDispatcher {
    public void handle(AdEvent event) {
    }
}
