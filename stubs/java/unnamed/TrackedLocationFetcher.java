// Stand-in for an SDK's location fetcher that also reports the fix.
package unnamed;

public class TrackedLocationFetcher {
    public Object contextRef;

    public void onLocation(LocationRecord record) {
    }
}
