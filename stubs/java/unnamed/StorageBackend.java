// Stand-in for a gms measurement storage backend.
package unnamed;

import android.net.Uri;
import java.io.IOException;

public class StorageBackend {
    public boolean exists(Uri uri) throws IOException {
        return false;
    }

    public void rename(Uri from, Uri to) throws IOException {
    }
}
