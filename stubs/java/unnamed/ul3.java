// Stand-in for a Google Mobile Ads internal dispatcher (obfuscated).
package unnamed;

import android.content.Context;

public class ul3 {
    public void i(Context context, String value, boolean first, boolean second) {
    }
}
