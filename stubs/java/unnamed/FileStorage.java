// Stand-in for the gms measurement file storage.
package unnamed;

import android.net.Uri;
import java.io.IOException;

public class FileStorage {
    public ResolvedUri resolve(Uri uri) throws IOException {
        return null;
    }
}
