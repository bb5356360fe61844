// Stand-in for AndroidX Activity's API 34 OnBackAnimationCallback (obfuscated).
package unnamed;

import android.window.OnBackInvokedCallback;

public class aj1 implements OnBackInvokedCallback {
    public aj1(BackCallbackHandler handler) {
    }

    @Override
    public void onBackInvoked() {
    }
}
