// Stand-in for the Google Mobile Ads active-view JSON renderer.
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class JsBridge {
    public JSONObject toJson(ActiveViewState state) throws JSONException {
        return null;
    }
}
