package unnamed;

/**
 * Called with the source of a result and its payload.
 */
public interface ResultCallback {
	void onResult(ResultSource source, ResultPayload payload);
}
