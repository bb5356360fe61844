// Stand-in for Google Mobile Ads' cookie manager provider.
package unnamed;

import android.webkit.CookieManager;

public class CookieManagerProvider {
    public CookieManager get() {
        return null;
    }
}
