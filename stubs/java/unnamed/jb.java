// Stand-in for AndroidX Activity's API 33 OnBackInvokedCallback (obfuscated).
package unnamed;

import android.window.OnBackInvokedCallback;

public class jb implements OnBackInvokedCallback {
    public jb(int kind, BackCallbackHandler handler) {
    }

    @Override
    public void onBackInvoked() {
    }
}
