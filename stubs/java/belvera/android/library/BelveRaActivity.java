// Stand-in for the BelveRa crash reporter's crash-dialog activity.
package belvera.android.library;

import android.app.Activity;

public class BelveRaActivity extends Activity {
}
