// Stand-in for a gms binder interface (renamed): plain library internal.
package unnamed;

public interface RemoteEventSink {
    void sendParcelable(ParcelPayload payload);
}
