// Stand-in for a library async loader.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncLoader {
    ListenableFuture load(int count);
}
