// Stand-in for Google Mobile Ads' service locator.
package unnamed;

import android.content.Context;

public class AdServices {
    public static final AdServices instance = new AdServices();
    public CookieManagerProvider cookies = new CookieManagerProvider();
    public Object clock = new Object();
    public Utils utils = new Utils();

    public static class Utils {
        public void initialize(Context context, Object value) {
        }
    }
}
