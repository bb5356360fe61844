package unnamed;

/**
 * Called with a result (source and payload, or a response) or an error text; all hooks default to no-ops.
 */
public interface ResultCallback {
	default void onResult(ResultSource source, ResultPayload payload) {}
	default void onResult(ResultResponse response) {}
	default void onError(String errorText) {}
}
