// Stand-in for FirebaseApp as Firebase Sessions uses it (renamed).
package unnamed;

import android.content.Context;

public class SessionApp {
    public Context context;

    public void checkState() {
    }
}
