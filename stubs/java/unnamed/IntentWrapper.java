// Stand-in for Firebase Messaging's wrapped intent.
package unnamed;

import android.content.Intent;

public class IntentWrapper {
    public Intent intent;
}
