// Stand-in for a Google Mobile Ads preload request.
package unnamed;

import android.content.Context;

public class PreloadRequest {
    public Context context;
    public String key;
    public Object config;
}
