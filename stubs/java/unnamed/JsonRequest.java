// Stand-in for Volley's JsonObjectRequest internals read by the delivery runnable.
package unnamed;

public class JsonRequest {
    public final Object lock = new Object();
    public final Object listenerLock = new Object();
    public JsonResponseListener listener;
    public RequestErrorListener errorListener;

    public void addMarker(String marker) {
    }

    public void finish(String marker) {
    }
}
