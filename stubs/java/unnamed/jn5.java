// Stand-in for a Google Mobile Ads internal (obfuscated): GASS service client.
package unnamed;

import android.content.Context;
import android.os.Looper;

public class jn5 extends im {
    public jn5(Context context, Looper looper, go5 callbacks, s46 failedListener, int version) {
    }

    public Object l() {
        return null;
    }
}
