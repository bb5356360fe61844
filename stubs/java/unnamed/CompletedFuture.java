// Stand-in for Guava's ImmediateFuture (renamed).
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class CompletedFuture {
    public static ListenableFuture NULL_RESULT;
}
