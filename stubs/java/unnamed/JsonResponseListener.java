// Stand-in for Volley's Response.Listener of a JSON object.
package unnamed;

import org.json.JSONObject;

public interface JsonResponseListener {
    void onResponse(JSONObject response);
}
