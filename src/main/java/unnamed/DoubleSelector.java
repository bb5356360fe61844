package unnamed;

import java.util.function.ToDoubleFunction;

import org.json.JSONObject;

/** A server's distance from the user (client_distance, km); unknown counts as farthest. */
public final class DoubleSelector implements ToDoubleFunction<JSONObject> {
    @Override
    public double applyAsDouble(JSONObject server) {
        return server.optDouble("client_distance", Double.MAX_VALUE);
    }
}
