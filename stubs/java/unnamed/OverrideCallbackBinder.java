// Stand-in for Play Billing's override callback binder.
package unnamed;

import android.os.Binder;

public class OverrideCallbackBinder extends Binder {
    public OverrideCallbackBinder(OverrideCallback callback) {
    }
}
