// Stand-in for a library async supplier.
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncSupplier {
    ListenableFuture call();
}
