// Stand-in for an SDK's location fetcher.
package unnamed;

public class LocationFetcher {
    public Object contextRef;

    public void onLocation(LocationSnapshot snapshot) {
    }
}
