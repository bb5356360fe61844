// Stand-in for Google Mobile Ads' active view tracker and its GMSG sender.
package unnamed;

import org.json.JSONObject;

public class ActiveViewTracker {
    public ActiveViewTracker gmsgSender;

    public void invoke(String function, JSONObject json) {
    }
}
