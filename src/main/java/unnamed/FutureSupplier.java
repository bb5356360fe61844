/*
 * Single-method source of a ListenableFuture, returned without a type parameter.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface FutureSupplier {
    ListenableFuture getFuture();
}
