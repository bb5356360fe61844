// Stand-in for Guava's InternalFutureFailureAccess.
package unnamed;

public abstract class FailureAccessFuture {
    public abstract Throwable getFailure();
}
