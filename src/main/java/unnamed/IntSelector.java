package unnamed;

import java.util.function.ToIntFunction;

import org.json.JSONObject;

/** Kind 1: a server's load (percentage_connected), to pick the least loaded servers. */
public final class IntSelector implements ToIntFunction<JSONObject> {
    public final int kind;

    public IntSelector(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(JSONObject server) {
        return kind == 1 ? server.optInt("percentage_connected", 100) : server.optInt("status");
    }
}
