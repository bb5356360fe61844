// Stand-in for Google Mobile Ads' load request (also a view state request).
package unnamed;

import android.content.Context;

public class LoadRequest {
    public static Object sharedState;
    public Object key;

    public LoadRequest(int kind, Context context, Object params) {
        this.key = params;
    }

    public void load(LoadCallback callback) {
    }
}
