// Stand-in for Guava's AsyncFunction (renamed) as the measurement data store uses it.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.IOException;

public interface AsyncTransform {
    ListenableFuture apply(Object input) throws IOException;
}
