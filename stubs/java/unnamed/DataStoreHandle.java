// Stand-in for the gms measurement file-backed data store.
package unnamed;

import android.net.Uri;

public class DataStoreHandle {
    public final Object lock = new Object();
    public Object pendingFuture;
    public Object storage;
    public Object uriFuture;

    public Object read(Uri uri) {
        return null;
    }

    public void write(Uri uri, Object value) {
    }
}
