// Stand-in for ML Kit's handler on its looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class LooperHandler extends Handler {
    public LooperHandler(Looper looper, int kind, boolean flag) {
        super(looper);
    }
}
