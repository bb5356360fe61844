/*
 * Registers a completion callback on a source and returns the resulting registration, passing the
 * valueIncludesCancellation flag through unchanged.
 */
package unnamed;

public abstract class CallbackAdapters {
    public static final Registration adaptCallback(CompletionSource source, boolean valueIncludesCancellation, CompletionCallback callback) {
        if (source instanceof CompletionSource) {
            return source.register(valueIncludesCancellation, callback);
        } else {
            // The callback is wrapped as a reference to its invoke(Throwable) method, in a
            // CancelHandler when it runs on cancellation and in a CompletionHandler otherwise.
            boolean runsOnCancel = callback.runsOnCancel();
            FunctionRef reference = new FunctionRef(1, callback, CompletionCallback.class, "invoke", "invoke(Ljava/lang/Throwable;)V", 0, 0);
            return source.register(valueIncludesCancellation,
                    runsOnCancel ? new CancelHandler(reference) : new CompletionHandler(1, reference));
        }
    }

}
