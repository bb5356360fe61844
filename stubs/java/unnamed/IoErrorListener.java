// Stand-in for a library I/O error listener.
package unnamed;

import java.io.IOException;

public interface IoErrorListener {
    void onIoError(IOException error);
}
