// Stand-in for AndroidX ComponentActivity (renamed) with the fields its lifecycle observers read.
package unnamed;

import android.app.Activity;
import android.content.Context;
import androidx.lifecycle.ViewModelStore;

public class HostActivity extends Activity {
    public final ContextHelper contextHelper = new ContextHelper();
    public DrawListener drawListener;

    public ViewModelStore getViewModelStore() {
        return null;
    }

    public static class ContextHelper {
        public Context context;
    }
}
